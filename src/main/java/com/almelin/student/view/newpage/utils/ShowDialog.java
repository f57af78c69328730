/*
 * Builds and shows the app's pop-up dialogs through static helpers: centered AlertDialogs whose
 * window content is replaced by an inflated layout, and BottomSheetDialogs that hold a list or a
 * set of choices. For the AlertDialogs the dialog is shown first, then the layout is set on its
 * window and the alt-focusable input flag is cleared. Labels come from the arguments, and button
 * clicks go either to a listener that receives the dialog so it can dismiss it, or straight to
 * dismiss. Some dialogs are kept in static fields so that a matching cloneDialog method or getter
 * can reach them later from the calling screen. The two verification-code dialogs also keep the
 * typed code in static strings, which their input views fill and their confirm buttons read.
 */
package com.almelin.student.view.newpage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.Utils.time.CountDownTimerUtils;
import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.activity.business.adapter.FinanceDailogAdapter;
import com.almelin.student.view.newpage.activity.business.adapter.PublicCliectAdapter;
import com.almelin.student.view.newpage.activity.business.bean.FinanceOrderBean;
import com.almelin.student.view.newpage.activity.business.bean.IndexTypesBean;
import com.almelin.student.view.newpage.adapter.CoponDailogAdapter;
import com.almelin.student.view.newpage.adapter.PublicAdapter;
import com.almelin.student.view.newpage.interfaces.OnDialogChooseClickerListener;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnEditorDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemCodeClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class ShowDialog {

    /**
     * Countdown for the get-code button of the shopping dialog. Each tap that passes the phone
     * check replaces it with a new instance.
     */
    private static CountDownTimerUtils countDownTimer;
    /**
     * Same role as countDownTimer, but for the teaching dialog, so the two flows never share a
     * timer.
     */
    private static CountDownTimerUtils countDownTimer1;
    /**
     * Only setPlayDialog assigns this field. The other AlertDialog methods declare a local named
     * dialog that hides it, so cloneDialog reaches only the play dialog.
     */
    static AlertDialog dialog;
    /**
     * Sheet from showReplyDialog. Its click listeners read the sheet through this field, so it
     * always points at the most recently opened one.
     */
    static BottomSheetDialog dialogbottom;
    /**
     * Holds the shopping verification dialog so its cancel button and cloneDialogShooping can
     * dismiss it after the method returns.
     */
    static AlertDialog dialogshooping;
    /**
     * Holds the teaching verification dialog for its cancel button and cloneDialogTeaching.
     */
    static AlertDialog dialogteaching;
    /**
     * Set by showCliectDialog and returned by getCliectpublicdialog, so code outside this class
     * can close the sheet.
     */
    static BottomSheetDialog cliectpublicdialog;

    /**
     * Set by showJobDialog or setPublicdialog and returned by getPublicdialog. The cancel row
     * dismisses whatever this field holds at click time.
     */
    static BottomSheetDialog publicdialog;
    /**
     * Code typed in the shopping dialog. It is reset to "" each time that dialog opens and is
     * overwritten only when the input view reports completion, so confirming before the code is
     * complete submits "".
     */
    static String codenumber = "";
    /**
     * Counterpart of codenumber for the teaching dialog, with the same reset-on-open and
     * empty-until-complete rules.
     */
    static String codenumber1 = "";
    /**
     * Replaced by each initList call, so it always refers to the adapter of the latest coupon
     * dialog.
     */
    static CoponDailogAdapter coponAdapter;
    /**
     * Replaced by each initFubabceList call, the same way coponAdapter is.
     */
    static FinanceDailogAdapter financeDailogAdapter;
    /**
     * Two-button confirm dialog. The left and right clicks both go to the listener together with
     * the dialog, and neither button dismisses it here, so closing is up to the listener.
     */
    public static void setDialog(final Activity activity, Context context, String title, String content, final String life, String right, final OnDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        // Shown before the content is set. AlertDialog builds its own layout when first shown, and
        // that would replace a view set on the window earlier.
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_dialog,null);
        // These are minimum sizes, so longer content can still grow the view. For example, a 1080
        // x 1920 px display gives at least 864 px (1080 * 0.8) by 576 px (1920 * 0.3), truncated
        // to int.
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        // AlertDialog sets this flag when its own content has no text input. Clearing it lets the
        // soft keyboard appear for any field in the layout that was swapped in.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        TextView text_content=(TextView)view.findViewById(R.id.text_content);
        text_content.setText(content);
        text_life.setText(life);
        text_right.setText(right);
        //动态构造view，实现个性化的dialog

        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                // Passes the clicked view and the dialog. The listener decides whether to dismiss.
                ondialog.onLeftRecyclerItemClick(v,dialog);

            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                ondialog.onRightclerItemClick(v,dialog);
            }
        });
    }

    /**
     * One-button variant. It uses the default theme and sets no minimum size, and the only button
     * reports through the listener's right-click method with the dialog.
     */
    public static void setOneDialog(Activity activity,Context context,String title,String content,String right,final OnDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(context).create();

        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_one_dialog,null);
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        TextView text_content=(TextView)view.findViewById(R.id.text_content);
        text_content.setText(content);
        text_right.setText(right);
        //动态构造view，实现个性化的dialog

        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                ondialog.onRightclerItemClick(v, dialog);
            }
        });
    }


    /**
     * Prompt dialog anchored to the top of the screen. Its text is left as the layout defines it,
     * and its button only dismisses the dialog.
     */
    public static void setQuanxianDialog(Context context,final OnDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(context).create();

        dialog.show();
        Window window=dialog.getWindow();
        // Set after show, on the live window, so the dialog sits at the top edge instead of the
        // center.
        window.setGravity(Gravity.TOP);
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_tishi_dialog,null);
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        TextView text_content=(TextView)view.findViewById(R.id.text_content);


        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Dialog with a text field. Confirm hands the EditText itself to the listener, so the listener
     * reads the text at click time and can reject it while the dialog stays open.
     */
    public static void setEditorDialog(Activity activity, Context context, String title, final String life, String right, final OnEditorDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_editordialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        final EditText text_content=(EditText)view.findViewById(R.id.text_content);

        text_life.setText(life);
        text_right.setText(right);
        //动态构造view，实现个性化的dialog

        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                ondialog.onLeftRecyclerItemClick(v,dialog);

            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                // The EditText reference is passed rather than its text, so the listener sees
                // whatever is in the field when confirm is tapped.
                ondialog.onRightclerItemClick(v,dialog,text_content);
            }
        });
    }


    /**
     * Same flow and listener contract as setEditorDialog, but with a different layout.
     */
    public static void setEditorChargeBackDialog(Activity activity, Context context, String title, final String life, String right, final OnEditorDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_chargeeditordialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        final EditText text_content=(EditText)view.findViewById(R.id.text_content);


        text_life.setText(life);
        text_right.setText(right);
        //动态构造view，实现个性化的dialog

        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                ondialog.onLeftRecyclerItemClick(v,dialog);

            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                ondialog.onRightclerItemClick(v,dialog,text_content);
            }
        });
    }


    /**
     * Takes no listener, so both buttons only dismiss and no choice is reported back to the
     * caller. The date and time views keep the text their layout gives them.
     */
    public static void setTimeDialog(Activity activity, Context context, String title, final String life, String right){
        final AlertDialog dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_time_dialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        TextView text_time=(TextView)view.findViewById(R.id.mTvSelectedDate);
        TextView text_minute=(TextView)view.findViewById(R.id.mTvSelectedTime);

        text_life.setText(life);
        text_right.setText(right);
        //动态构造view，实现个性化的dialog

        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Payment-choice dialog. It is stored in the static dialog field so the caller can close it
     * with cloneDialog after handling the choice. Confirm reports the choice but leaves the dialog
     * open, and the left button just dismisses.
     */
    public static void setPlayDialog(Activity activity, Context context, String title, String content, String right,final OnRecyclerItemClickerListener onItemClick){
        dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_play_dialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        final CheckBox item_yd_check=(CheckBox)view.findViewById(R.id.item_yd_check);
        final CheckBox item_wx_check=(CheckBox)view.findViewById(R.id.item_wx_check);
        // The left button's label comes from content, not from a separate left-label argument.
        text_life.setText(content);
        text_right.setText(right);
        //动态构造view，实现个性化的dialog

        item_yd_check.setOnClickListener(new View.OnClickListener() {//单选切换
            @Override
            public void onClick(View v) {
                if(!item_yd_check.isChecked()){
                    item_yd_check.setChecked(true);
                }else{
                    item_yd_check.setChecked(true);
                }
                item_wx_check.setChecked(false);
            }
        });

        // Mirror of the listener above, so whichever box was tapped last is the only one checked.
        item_wx_check.setOnClickListener(new View.OnClickListener() {//单选切换
            @Override
            public void onClick(View v) {
                if(!item_wx_check.isChecked()){
                    item_wx_check.setChecked(true);
                }else{
                    item_wx_check.setChecked(true);
                }
                item_yd_check.setChecked(false);
            }
        });

        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听
            @Override
            public void onClick(View v) {
                // Result codes are -1 when neither box is checked, 1 for item_wx_check and 2 for
                // item_yd_check. item_yd_check is tested last, so if both were checked it wins and
                // the result is 2.
                int i = -1;
                if(item_wx_check.isChecked()){
                    i = 1;
                }
                if(item_yd_check.isChecked()){
                    i = 2;
                }
                onItemClick.onRecyclerItemClick(v, i);
            }
        });
    }


    /**
     * Does nothing if setPlayDialog was never called. Otherwise it dismisses the last play dialog,
     * even if that dialog is already closed.
     */
    public static void cloneDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
    /**
     * Verification-code dialog. The user types a phone number and taps get-code, which checks the
     * number, starts the countdown, focuses the field and asks the listener to send a code. The
     * code is typed into the VerCodeInputView, and confirm hands the phone, the code and changeId
     * to the listener.
     */
    public static void setShoopingDialog(Activity activity, Context context,int changeId,final OnRecyclerItemCodeClickerListener onItemClick){
        dialogshooping=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        // Touches outside the dialog don't close it. Only the cancel button or cloneDialogShooping
        // does.
        dialogshooping.setCanceledOnTouchOutside(false);
        dialogshooping.show();
        Window window=dialogshooping.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_shooping_dialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        final VerCodeInputView code_editor=(VerCodeInputView) view.findViewById(R.id.edit);
        final Button tv_code = (Button) view.findViewById(R.id.tvGetCode);
        final EditText et_code = (EditText) view.findViewById(R.id.etCode);
        // Cleared on every opening so a code from an earlier opening is not submitted again.
        codenumber = "";
        code_editor.setAutoWidth();
        // Fires only when the input view reports that the code is complete. Until then codenumber
        // stays "".
        code_editor.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                codenumber = content;
            }
        });
        //验证码点击事件
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_code.getText().toString().trim();
                // Only the length is checked, after trimming: "" or a 10-character entry shows a
                // long toast and returns before any timer or callback. Any 11-character text
                // passes.
                if (TextUtils.isEmpty(phone) || phone.length() != 11){
                    Toast.makeText(activity, "手机号码为空或者不正确", Toast.LENGTH_LONG).show();
                    return;
                }

                //参数一，总的时长。 参数二，每次倒计时的时候减少的时长
                countDownTimer = new CountDownTimerUtils(tv_code, 60 * 1000, 1000);
                countDownTimer.start();//开始计时

                // Focus goes back to the same field the phone number was read from.
                et_code.setFocusable(true);
                et_code.setFocusableInTouchMode(true);
                et_code.requestFocus();
                onItemClick.onRecyclerItemPhoneClick(v,phone);
            }
        });
        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                dialogshooping.dismiss();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听
            @Override
            public void onClick(View v) {
                // The phone number is read again at confirm time and is not checked here, so it
                // may differ from the number that requested the code.
                String phone = et_code.getText().toString().trim();
                onItemClick.onRecyclerItemTiJiaoClick(v,phone,codenumber,changeId);
            }
        });
    }

    /**
     * Closes the shopping dialog from outside, for example after the listener's submit succeeds.
     * It does nothing if that dialog was never opened.
     */
    public static void cloneDialogShooping(){
        if(dialogshooping!=null){
            dialogshooping.dismiss();
        }
    }

    /**
     * Same flow as setShoopingDialog with another layout. It keeps its own dialog, code and timer
     * fields, so the state of one flow doesn't overwrite the other's.
     */
    public static void setTeachingDialog(Activity activity, Context context,int changeId,final OnRecyclerItemCodeClickerListener onItemClick){
        dialogteaching=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialogteaching.setCanceledOnTouchOutside(false);
        dialogteaching.show();
        Window window=dialogteaching.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.public_teacher_dialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);



        final VerCodeInputView code_editor=(VerCodeInputView) view.findViewById(R.id.edit);
        final Button tv_code = (Button) view.findViewById(R.id.tvGetCode);
        final EditText et_code = (EditText) view.findViewById(R.id.etCode);

        // Cleared on every opening, as in the shopping dialog.
        codenumber1 = "";
        code_editor.setAutoWidth();
        code_editor.setOnCompleteListener(new VerCodeInputView.OnCompleteListener() {
            @Override
            public void onComplete(String content) {
                codenumber1 = content;
            }
        });
        //验证码点击事件
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_code.getText().toString().trim();
                // Same length-only check as in the shopping dialog: a number that is not 11
                // characters stops here with a toast.
                if (TextUtils.isEmpty(phone) || phone.length() != 11){
                    Toast.makeText(activity, "手机号码为空或者不正确", Toast.LENGTH_LONG).show();
                    return;
                }

                //参数一，总的时长。 参数二，每次倒计时的时候减少的时长
                countDownTimer1 = new CountDownTimerUtils(tv_code, 60 * 1000, 1000);
                countDownTimer1.start();//开始计时
                et_code.setFocusable(true);
                et_code.setFocusableInTouchMode(true);
                et_code.requestFocus();
                onItemClick.onRecyclerItemPhoneClick(v,phone);
            }
        });
        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                dialogteaching.dismiss();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听
            @Override
            public void onClick(View v) {
                String phone = et_code.getText().toString().trim();
                // Sends codenumber1, which is "" until the input view has reported a complete
                // code.
                onItemClick.onRecyclerItemTiJiaoClick(v,phone,codenumber1,changeId);
            }
        });
    }

    /**
     * Dismisses the last teaching dialog. It does nothing if none was opened.
     */
    public static void cloneDialogTeaching(){
        if(dialogteaching!=null){
            dialogteaching.dismiss();
        }
    }


    /**
     * Coupon list dialog. The dialog is a local variable, so no cloneDialog method can reach it,
     * and the close icon dismisses it directly.
     */
    public static void showSignDialog(Activity activity, List<CoponBeen> coponBeens) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.copon_dialog, null);
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        RecyclerView contacts_rv = (RecyclerView) view.findViewById(R.id.copon_rv);
        ImageView image_guanbi = (ImageView) view.findViewById(R.id.image_guanbi);
        // The list is filled after the dialog is shown, through initList.
        initList(contacts_rv, activity, coponBeens);
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Sets up a vertical list for the coupons. The list is made unfocusable and nested scrolling
     * is turned off so it doesn't take focus or hand scrolling to a parent inside the dialog. The
     * data is set after the adapter is attached, followed by a full refresh.
     */
    public static void initList(final RecyclerView contacts_rv, final Activity activity,List<CoponBeen> coponBeens){
        contacts_rv.setLayoutManager(new LinearLayoutManager(activity));
        coponAdapter=new CoponDailogAdapter(activity);
        contacts_rv.setFocusable(false);
        contacts_rv.setNestedScrollingEnabled(false);
        contacts_rv.setAdapter(coponAdapter);
        coponAdapter.setLists(coponBeens);
        coponAdapter.notifyDataSetChanged();
    }

    /**
     * Finance order dialog. It follows the same pattern as showSignDialog, using the finance
     * layout and adapter, and the close icon is the only control.
     */
    public static void showFinanceDialog(Activity activity, List<FinanceOrderBean> financeOrderBeens) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.finace_dialog, null);
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        RecyclerView contacts_rv = (RecyclerView) view.findViewById(R.id.copon_rv);
        ImageView image_guanbi = (ImageView) view.findViewById(R.id.image_guanbi);
        initFubabceList(contacts_rv, activity, financeOrderBeens);
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Same setup as initList, but it builds a FinanceDailogAdapter and keeps it in
     * financeDailogAdapter.
     */
    public static void initFubabceList(final RecyclerView contacts_rv, final Activity activity,List<FinanceOrderBean> financeOrderBeens){
        contacts_rv.setLayoutManager(new LinearLayoutManager(activity));
        financeDailogAdapter=new FinanceDailogAdapter(activity);
        contacts_rv.setFocusable(false);
        contacts_rv.setNestedScrollingEnabled(false);
        contacts_rv.setAdapter(financeDailogAdapter);
        financeDailogAdapter.setLists(financeOrderBeens);
        financeDailogAdapter.notifyDataSetChanged();
    }


    /**
     * Two-button dialog with the same listener contract as setDialog, over a different layout.
     * Only the two button labels come from the arguments.
     */
    public static void setTiXianDialog(Activity activity, Context context, String title, String content, final String life, String right, final OnDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.tixian_dialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        text_life.setText(life);
        text_right.setText(right);
        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                ondialog.onLeftRecyclerItemClick(v,dialog);

            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听

            @Override
            public void onClick(View v) {
                ondialog.onRightclerItemClick(v,dialog);
            }
        });
    }


    /**
     * Delete confirmation with the same contract as setTiXianDialog: both clicks go to the
     * listener with the dialog, which it must dismiss itself.
     */
    public static void setDelDialog(Activity activity, Context context, String title, String content, final String life, String right, final OnDialogClickerListener ondialog){
        final AlertDialog dialog=new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window=dialog.getWindow();
        LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= inflater.inflate(R.layout.del_dialog,null);
        view.setMinimumWidth((int)(activity.getWindowManager().getDefaultDisplay().getWidth()*0.8));  //设置整个对话框的宽度
        view.setMinimumHeight((int)(activity.getWindowManager().getDefaultDisplay().getHeight()*0.3));
        window.setContentView(view);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life=(TextView) view.findViewById(R.id.text_life);
        TextView text_right=(TextView)view.findViewById(R.id.text_right);
        text_life.setText(life);
        text_right.setText(right);
        text_life.setOnClickListener(new View.OnClickListener() {//取消点击事件监听
            @Override
            public void onClick(View v) {
                ondialog.onLeftRecyclerItemClick(v,dialog);
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {//确认点击事件监听
            @Override
            public void onClick(View v) {
                ondialog.onRightclerItemClick(v,dialog);
            }
        });
    }

    /**
     * Bottom sheet with two choices and a cancel row. Both choices pass the sheet to the listener
     * so it can dismiss after handling them, while cancel dismisses directly. Unlike the
     * AlertDialogs, the content is set before show.
     */
    public static void showReplyDialog(Context context,String xiangji,String xiangce,final OnDialogChooseClickerListener dislog) {
        dialogbottom = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.editor_dialog_layout, null);
        AutoLinearLayout line_xiangji = (AutoLinearLayout) view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = (AutoLinearLayout) view.findViewById(R.id.line_quxiao);
        AutoLinearLayout line_remove = (AutoLinearLayout) view.findViewById(R.id.line_remove);
        TextView text_xiangji=(TextView)view.findViewById(R.id.text_xiangji);
        TextView text_xiangce=(TextView)view.findViewById(R.id.text_xiangce);
        text_xiangji.setText(xiangji);
        text_xiangce.setText(xiangce);
        dialogbottom.setContentView(view);
        // Forces the first choice row to be visible, whatever visibility the layout gives it.
        line_xiangji.setVisibility(View.VISIBLE);
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogbottom.dismiss();
            }
        });
        line_xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads dialogbottom through the field, so it gets the sheet created
                // by the latest call.
                dislog.onTakePhoneItemClick(view,dialogbottom);
            }
        });

        line_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dislog.onPhotoAlbumItemClick(view,dialogbottom);
            }
        });
        dialogbottom.show();
    }

    /**
     * Bottom-sheet list using a caller-supplied adapter, so item clicks are handled by that
     * adapter. The caller can reach the sheet through getPublicdialog to close it after a
     * selection.
     */
    public static void showJobDialog(PublicAdapter adapter, Context context,List<MangeClassBean> mangeClassBeens) {
        publicdialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.public_dialog_layout, null);
        AutoLinearLayout line_xiangji = (AutoLinearLayout) view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = (AutoLinearLayout) view.findViewById(R.id.line_quxiao);
        RecyclerView recy_yearlist = (RecyclerView) view.findViewById(R.id.recy_yearlist);
        recy_yearlist.setLayoutManager(new LinearLayoutManager(context));
        // A list of 6 or more items is capped at 350 dp and scrolls inside it, while shorter lists
        // keep the layout's height. For example, on a density of 3.0 the cap is 1050 px.
        if(mangeClassBeens.size()>=6){
            recy_yearlist.getLayoutParams().height = dip2px(350,context);
        }
        recy_yearlist.setLayoutManager(new LinearLayoutManager(context));
        // Data goes into the adapter before it is attached, so the first layout pass already sees
        // every item.
        adapter.setLists(mangeClassBeens);
        recy_yearlist.setAdapter(adapter);
        publicdialog.setContentView(view);

        // Dismisses the current value of publicdialog, which setPublicdialog may have replaced
        // since this sheet opened.
        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publicdialog.dismiss();
            }
        });
        publicdialog.show();
    }

    /**
     * Returns the last sheet opened by showJobDialog or set by setPublicdialog, or null if neither
     * has run.
     */
    public static BottomSheetDialog getPublicdialog(){
        return publicdialog;
    }

    /**
     * Same list sheet as showJobDialog, but with index-type items and its own static field, so the
     * two sheets don't overwrite each other.
     */
    public static void showCliectDialog(PublicCliectAdapter adapter, Context context,List<IndexTypesBean> indexTypesBeans) {
        cliectpublicdialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.public_dialog_layout, null);
        AutoLinearLayout line_xiangji = (AutoLinearLayout) view.findViewById(R.id.line_take_phone);
        AutoLinearLayout line_quxiao = (AutoLinearLayout) view.findViewById(R.id.line_quxiao);
        RecyclerView recy_yearlist = (RecyclerView) view.findViewById(R.id.recy_yearlist);
        recy_yearlist.setLayoutManager(new LinearLayoutManager(context));
        if(indexTypesBeans.size()>=6){
            recy_yearlist.getLayoutParams().height = dip2px(350,context);
        }
        recy_yearlist.setLayoutManager(new LinearLayoutManager(context));
        adapter.setLists(indexTypesBeans);
        recy_yearlist.setAdapter(adapter);
        cliectpublicdialog.setContentView(view);

        line_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cliectpublicdialog.dismiss();
            }
        });
        cliectpublicdialog.show();
    }

    /**
     * Returns the last sheet from showCliectDialog, or null if none was opened.
     */
    public static BottomSheetDialog getCliectpublicdialog(){
        return cliectpublicdialog;
    }

    /**
     * Replaces the sheet that getPublicdialog returns and that the job sheet's cancel row
     * dismisses.
     */
    public static void setPublicdialog(BottomSheetDialog publicdialogs) {
        publicdialog = publicdialogs;
    }

    /**
     * Turns dp into px using the display density, adding 0.5 before truncating so the result
     * rounds to the nearest pixel. For example, 350 dp at density 1.5 gives 525.5, truncated to
     * 525.
     */
    private static int dip2px(float dpValue,Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

/*
 * Builds a confirm/cancel alert in one of two layouts, with or without a title, and can hide the
 * cancel button and its divider. The Builder constructs the dialog, then one of its show overloads
 * stores the message, title, button labels and an IDialogTwoView callback. These fields are copied
 * into the views only when the dialog's show() runs. Each button calls the callback first and then
 * dismisses the dialog, unless setHandleDismiss(false) was called. Outside taps do not close it.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.iview.IDialogTwoView;

/**
 * 标题有两种
 */
public class BaseAlertDialog extends Dialog {
    /**
     * which is compared only with Dialog_No_Title, and whichCancel only with Dialog_No_Cancel. So
     * Dialog_With_Title, Dialog_With_Cancel or any other value selects the title layout and a
     * visible cancel button.
     */
    public static final int Dialog_With_Title=0;
    public static final int Dialog_No_Title=1;
    public static final int Dialog_No_Cancel=2;
    public static final int Dialog_With_Cancel=3;

    private TextView msgTv;
    private Button sureBtn;
    private Button cancelCallBtn;
    private TextView tvTitle;
    private IDialogTwoView iDialogView;
    private String msg;
    private String titleStr;
    private String sureStr;
    private String cancelStr;
    private View viewLine;
    //默认点击时影藏对话框
    private boolean isHandleDismiss = true;

    /**
     * The layout is set in the constructor, so all view lookups happen here once, before any show
     * overload fills in text.
     */
    public BaseAlertDialog(Context context,int which,int whichCancel) {
        super(context, R.style.MyDialog);
        if(which==Dialog_No_Title){
            setContentView(R.layout.dialog_with_content);
        }else {
            setContentView(R.layout.dialog_with_title);
            tvTitle=(TextView)findViewById(R.id.tvTitle);
        }

        setCanceledOnTouchOutside(false);
        cancelCallBtn=(Button)findViewById(R.id.cancelCallBtn);
        sureBtn=(Button)findViewById(R.id.sureBtn);
        msgTv=(TextView)findViewById(R.id.msgTv);
        // tvTitle is looked up again for both layouts. With the no-title layout this lookup can
        // return null, which show() checks before use.
        tvTitle=(TextView)findViewById(R.id.tvTitle);
        viewLine=findViewById(R.id.viewLine);
        // Only the cancel row is affected, and the sure button stays visible in every mode.
        if(whichCancel==Dialog_No_Cancel){
            viewLine.setVisibility(View.GONE);
            cancelCallBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Pass false to keep the dialog open after either button, leaving dismissal to the callback.
     */
    public void setHandleDismiss(boolean handleDismiss) {
        isHandleDismiss = handleDismiss;
    }

    /**
     * The show() override passes this dialog in. The title text is replaced only when both the
     * title view and titleStr are non-null, so overloads that leave titleStr unset keep the
     * layout's own title. Message and button labels are set unconditionally.
     */
    public void show(final BaseAlertDialog sureDialog){
        if(sureDialog.tvTitle!=null){
            if(sureDialog.titleStr!=null){
                sureDialog.tvTitle.setText(sureDialog.titleStr);
            }
        }
        sureDialog.msgTv.setText(sureDialog.msg);
        sureDialog.sureBtn.setText(sureDialog.sureStr);
        sureDialog.cancelCallBtn.setText(sureDialog.cancelStr);
        sureDialog.cancelCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads iDialogView from the enclosing instance, which is the same
                // dialog when called through show(). The callback runs before dismissal, so it
                // still sees the dialog showing.
                BaseAlertDialog.this.iDialogView.cancel();
                if (isHandleDismiss){
                    if (sureDialog != null && sureDialog.isShowing()) {
                        sureDialog.dismiss();
                    }
                }
            }
        });
        sureDialog.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAlertDialog.this.iDialogView.onSure();
                if (isHandleDismiss){
                    if (sureDialog != null && sureDialog.isShowing()) {
                        sureDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // super.show() comes first so the window exists when the stored texts and listeners are
        // applied.
        show(this);
    }

    public static class Builder {
        private BaseAlertDialog baseAlertDialog;
        public Builder(Context context,int which,int whichCancel) {
            baseAlertDialog = new BaseAlertDialog(context,which,whichCancel);
        }
        public BaseAlertDialog create() {
            return baseAlertDialog;
        }

        /**
         * 默认标题和按钮文字
         */
        public Builder show(String msg,IDialogTwoView iDialogView) {
            // Fills in a fixed default title and fixed cancel and confirm labels.
            baseAlertDialog.msg = msg;
            baseAlertDialog.titleStr = "温馨提示";
            baseAlertDialog.cancelStr = "取消";
            baseAlertDialog.sureStr = "确定";
            baseAlertDialog.iDialogView = iDialogView;
            return this;
        }

        /**
         * 取消和确定按钮
         */
        public Builder show(String msg, String cancelStr, String sureStr, IDialogTwoView iDialogView) {
            // titleStr is left as it was, null unless set earlier, so the title view keeps its
            // layout text.
            baseAlertDialog.msg = msg;
            baseAlertDialog.cancelStr = cancelStr;
            baseAlertDialog.sureStr = sureStr;
            baseAlertDialog.iDialogView = iDialogView;
            return this;
        }

        public Builder show(String titleStr,String msg, String cancelStr, String sureStr, IDialogTwoView iDialogView) {
            baseAlertDialog.msg = msg;
            baseAlertDialog.titleStr = titleStr;
            baseAlertDialog.cancelStr = cancelStr;
            baseAlertDialog.sureStr = sureStr;
            baseAlertDialog.iDialogView = iDialogView;
            return this;
        }

        /**
         * 仅有确定按钮 有标题
         */
        public Builder show(String titleStr,String msg,IDialogTwoView iDialogView) {
            // cancelStr is not set here. The cancel button is hidden only if the Builder was
            // constructed with Dialog_No_Cancel.
            baseAlertDialog.msg = msg;
            baseAlertDialog.titleStr = titleStr;
            baseAlertDialog.sureStr = "确定";
            baseAlertDialog.iDialogView = iDialogView;
            return this;
        }

        /**
         * 仅有确定按钮 无标题
         */
        public Builder showTitleButton(String msg,String sureStr,IDialogTwoView iDialogView) {
            baseAlertDialog.msg = msg;
            // An empty title string clears the title view's text wherever that view exists.
            baseAlertDialog.titleStr = "";
            baseAlertDialog.sureStr = sureStr;
            baseAlertDialog.iDialogView = iDialogView;
            return this;
        }



    }
}

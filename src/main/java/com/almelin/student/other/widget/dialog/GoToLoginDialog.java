/*
 * Bottom-styled login prompt with a message, an optional left button and a confirm button. The
 * private constructor inflates the layout and binds the views at once. Callers go through Builder,
 * whose show method only stores the message, both button texts and an IDialogTwoView callback, and
 * whose create returns the same instance. Calling show() on the dialog then writes those stored
 * values into the views and wires the clicks: ivClose only closes, tvValidation calls onSure, and
 * tvClose calls cancel.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.other.Utils.UIUtils;
import com.almelin.student.view.iview.IDialogTwoView;

/**
 * 自定义dialog
 *
 */
public class GoToLoginDialog extends Dialog {

    private Context context;
    private ImageView ivIcon;
    private TextView tvClose;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvValidation;
    private ImageView ivClose;
    private IDialogTwoView iDialogTwoView;
    /**
     * These start as empty strings, so show() can set texts and test directShare even when
     * Builder.show was never called.
     */
    private String content = "";
    private String directShare = "";
    private String loginShare = "";
    private ConstraintLayout dialogCl;

    private GoToLoginDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
        // The content is laid out at the full display width in pixels, and its height wraps the
        // content.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_go_login_dialog, null);
        setContentView(view,lp);
        ivIcon = view.findViewById(R.id.ivIcon);
        tvClose = view.findViewById(R.id.tvClose);
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvValidation = view.findViewById(R.id.tvValidation);
        ivClose = view.findViewById(R.id.ivClose);
        dialogCl = view.findViewById(R.id.dialogCl);

        //适配平板 dialog
        if(UIUtils.isTablet(UIApplication.getInstance())){
            ViewGroup.LayoutParams layoutParams = dialogCl.getLayoutParams();
            layoutParams.width = 600;
            dialogCl.setLayoutParams(layoutParams);
        }
    }

    /**
     * 构造器，用于实例化操作，包括外观和显示内容文本
     */
    public static class Builder{
        private GoToLoginDialog windowDialog;

        public Builder(Context context){
            windowDialog = new GoToLoginDialog(context);
        }

        public GoToLoginDialog create(){
            return windowDialog;
        }


        /**
         * Nothing is displayed here. The values are stored for the dialog's own show() to apply,
         * and the builder is returned for chaining. The context given here replaces the one passed
         * to the constructor.
         */
        public Builder show(Context context, String string, String shareFirstContent, String shareSecondContent, IDialogTwoView iDialogThreeView){
            windowDialog.iDialogTwoView = iDialogThreeView;
            windowDialog.context = context;
            windowDialog.content = string;
            windowDialog.directShare = shareFirstContent;
            windowDialog.loginShare = shareSecondContent;
            return this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        // Texts and listeners are applied after super.show on every show, so values stored through
        // the Builder between shows take effect.
        show(this);
    }

    private void show(final GoToLoginDialog mDialog) {
        mDialog.tvContent.setText(content);
        mDialog.tvClose.setText(directShare);
        // An empty directShare hides tvClose and leaves a one-button dialog; any other text shows
        // it.
        mDialog.tvClose.setVisibility(directShare.equals("") ? View.GONE : View.VISIBLE);
        mDialog.tvValidation.setText(loginShare);
        mDialog.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.tvValidation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires only while the dialog is up. It runs before dismiss, so it
                // runs while the dialog is still showing.
                if (mDialog != null && mDialog.isShowing()) {
                    iDialogTwoView.onSure();
                    mDialog.dismiss();
                }
            }
        });
        mDialog.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    iDialogTwoView.cancel();
                    mDialog.dismiss();
                }
            }
        });
    }
}

/*
 * Bottom-styled two-button dialog showing one line of text with confirm and cancel labels chosen
 * by the caller. The constructor inflates the layout and binds the views. Builder.show stores the
 * text, both labels and an IDialogTwoView callback without displaying anything, and create returns
 * the dialog. Its show() copies the stored strings into the views after the window appears, and
 * wires both buttons to dismiss and then call cancel or onSure.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.iview.IDialogTwoView;

/**
 * 登录dialog
 *
 */
public class LoginDialog extends Dialog {

    private Context context;
    private TextView tvLine1;
    private TextView tvConfirm;
    private IDialogTwoView iDialogTwoView;
    /**
     * content, sureText and cancelText stay null until Builder.show sets them.
     */
    private String content;
    private TextView tvCancel;
    private String sureText;
    private String cancelText;

    /**
     * The constructor is public, but only the nested Builder sets the texts and the callback, so a
     * dialog built directly leaves them unset.
     */
    public LoginDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
        // The content is as wide as the display in pixels, and its height wraps the content.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_login_dialog, null);
        setContentView(view,lp);
        tvLine1 = (TextView) view.findViewById(R.id.tvLine1);
        tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);

    }

    /**
     * 构造器，用于实例化操作，包括外观和显示内容文本
     */
    public static class Builder{
        private LoginDialog windowDialog;

        public Builder(Context context){
            windowDialog = new LoginDialog(context);
        }

        public LoginDialog create(){
            return windowDialog;
        }


        public Builder show(String content,String sureText,String cancelText,IDialogTwoView iDialogTwoView){
            windowDialog.content = content;
            windowDialog.sureText = sureText;
            windowDialog.cancelText = cancelText;
            windowDialog.iDialogTwoView = iDialogTwoView;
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
        // The stored texts and listeners are applied on every show, after the window is displayed.
        show(this);
    }

    private void show(final LoginDialog mDialog) {
        mDialog.tvLine1.setText(content);
        mDialog.tvCancel.setText(cancelText);
        mDialog.tvConfirm.setText(sureText);
        mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss happens only while the dialog is showing. The callback then runs
                // after the dialog has been closed.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
              iDialogTwoView.cancel();
            }
        });

        mDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                iDialogTwoView.onSure();
            }
        });
    }


}

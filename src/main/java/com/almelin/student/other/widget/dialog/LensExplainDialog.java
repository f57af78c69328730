/*
 * Bottom-styled dialog with confirm, cancel and close controls. Each control closes the dialog and
 * then reports to an IDialogThreeView callback through onSure, cancel or onClose. The private
 * constructor inflates the layout and binds the views. Builder.show only stores the callback and
 * create returns the instance. show() wires the click listeners once the window is up.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.iview.IDialogThreeView;

/**
 * 自定义dialog 镜头bug
 *
 */
public class LensExplainDialog extends Dialog {

    private ImageView ivClose;
    private TextView  tvConfirm;
    private IDialogThreeView iDialogThreeView;
    private TextView tvCancel;

    private LensExplainDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        // The content is as wide as the display in pixels, and its height wraps the content.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lens_explain, null);
        setContentView(view,lp);
        ivClose = view.findViewById(R.id.ivClose);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
    }

    /**
     * 构造器，用于实例化操作，包括外观和显示内容文本
     */
    public static class Builder{
        private LensExplainDialog windowDialog;

        public Builder(Context context){
            windowDialog = new LensExplainDialog(context);
        }

        public LensExplainDialog create(){
            return windowDialog;
        }


        /**
         * Stores the callback without displaying anything. The handlers read iDialogThreeView at
         * click time, so it must be set before any button is pressed.
         */
        public Builder show(IDialogThreeView iDialogThreeView){
            windowDialog.iDialogThreeView = iDialogThreeView;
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
        // Listeners are set again on every show, replacing the ones from the previous show.
        show(this);
    }

    private void show(final LensExplainDialog mDialog) {
        mDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is skipped when the dialog is already gone, but the callback still
                // runs, so every click is reported.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                iDialogThreeView.cancel();
            }
        });

        mDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                iDialogThreeView.onSure();
            }
        });

        mDialog.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                iDialogThreeView.onClose();
            }
        });
    }


}

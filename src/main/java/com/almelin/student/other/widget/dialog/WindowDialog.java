/*
 * Shows a full-width bottom dialog with an image, one line of text, confirm and cancel buttons and
 * a close icon, all filled in from values stored by the Builder. The Builder creates the dialog
 * eagerly and Builder.show only records the settings, while create returns the instance for the
 * caller to show(). The overriding show() displays the dialog first and then binds the image, the
 * texts and three click handlers. Each handler dismisses the dialog if it is showing and then
 * calls a different IDialogThreeView method: cancel, onSure or onClose.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.iview.IDialogThreeView;

public class WindowDialog extends Dialog {
    private Context context;

    private ImageView ivClose;
    private ImageView ivDialog;
    private TextView tvLine1;
    private TextView tvConfirm;
    private TextView tvCancel;
    private View viewLine;
    private View linearButton;
    private View linearClose;

    private IDialogThreeView iDialogThreeView;
    private int resId;
    private String content;
    private String sureText;
    private String cancelText;

    private WindowDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;

        // The content width is set to the display width, so the dialog spans the screen, and its
        // height wraps the content.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_window_dialog, null);
        setContentView(contentView, layoutParams);

        ivClose = contentView.findViewById(R.id.ivClose);
        ivDialog = contentView.findViewById(R.id.ivDialog);
        tvLine1 = contentView.findViewById(R.id.tvLine1);
        tvConfirm = contentView.findViewById(R.id.tvConfirm);
        linearClose = contentView.findViewById(R.id.linearClose);
        tvCancel = contentView.findViewById(R.id.tvCancel);
        linearButton = contentView.findViewById(R.id.linearButton);
        viewLine = contentView.findViewById(R.id.viewLine);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        show(this);
    }

    private void show(WindowDialog windowDialog) {
        // resId is a drawable resource id handed in through Builder.show.
        windowDialog.ivDialog.setImageResource(resId);
        windowDialog.tvLine1.setText(content);
        // The button labels come from the builder, so the layout's own text is replaced on every
        // show.
        windowDialog.tvCancel.setText(cancelText);
        windowDialog.tvConfirm.setText(sureText);

        // The cancel button maps to cancel(), not onClose(), so callers can tell the two ways of
        // leaving apart.
        windowDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windowDialog != null && windowDialog.isShowing()) {
                    windowDialog.dismiss();
                }
                iDialogThreeView.cancel();

            }
        });
        windowDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windowDialog != null && windowDialog.isShowing()) {
                    windowDialog.dismiss();
                }
                iDialogThreeView.onSure();
            }
        });
        windowDialog.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windowDialog != null && windowDialog.isShowing()) {
                    windowDialog.dismiss();
                }
                iDialogThreeView.onClose();
            }
        });
    }

    /**
     * Wraps a single eagerly built dialog, and create hands back that same object each time.
     */
    public static class Builder {
        private WindowDialog windowDialog;

        public Builder(Context context) {
            windowDialog = new WindowDialog(context);
        }

        public WindowDialog create() {
            return windowDialog;
        }

        /**
         * cancelStr is stored as cancelText. Calling this again overwrites all five values on the
         * same dialog.
         */
        public Builder show(@DrawableRes int resId, String content, String sureText, String cancelStr, IDialogThreeView iDialogThreeView) {
            windowDialog.resId = resId;
            windowDialog.content = content;
            windowDialog.sureText = sureText;
            windowDialog.cancelText = cancelStr;
            windowDialog.iDialogThreeView = iDialogThreeView;
            return this;
        }
    }
}

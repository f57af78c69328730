/*
 * Shows a full-width bottom dialog for an update prompt, with a message, a version string, an
 * update button and a close icon. The Builder creates the dialog at once. Builder.show stores the
 * text, the callback and the close-icon flag, and create returns the same instance for the caller
 * to show(). The overriding show() displays the dialog first and then binds the stored values and
 * click handlers. Both buttons dismiss the dialog before reporting to the IDialogThreeView
 * callback.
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

public class UpdateWeakDialog extends Dialog {
    private Context context;

    private ImageView ivClose;
    private TextView tvLine1;
    private TextView tvVersion;
    private TextView tvUpdate;
    private View viewLine;
    private View linearButton;
    private View linearClose;

    private IDialogThreeView iDialogThreeView;
    private String content;
    private String versionnum;
    /**
     * Defaults to true, which keeps the close icon visible. Only an explicit false hides it.
     */
    private boolean isCloseGone = true;

    private UpdateWeakDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;

        // The dialog is as wide as the default display, and its height wraps the content.
        int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_update_weak_dialog, null);
        setContentView(contentView, layoutParams);

        ivClose = contentView.findViewById(R.id.ivClose);
        tvLine1 = contentView.findViewById(R.id.tvLine1);
        tvVersion = contentView.findViewById(R.id.versionNum);
        linearClose = contentView.findViewById(R.id.linearClose);
        tvUpdate = contentView.findViewById(R.id.tvUpdate);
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

    private void show(UpdateWeakDialog windowDialog) {
        windowDialog.tvLine1.setText(content);
        windowDialog.tvVersion.setText(versionnum);
        // The icon is hidden when the flag is false. So, for example, show(v, c, false, cb) yields
        // a dialog whose only way out is the update button.
        if (!isCloseGone) {
            windowDialog.ivClose.setVisibility(View.GONE);
        }

        windowDialog.tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onSure runs, so the callback always sees it
                // closed.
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
                // onClose fires after the dismiss, just as onSure does for the update button.
                iDialogThreeView.onClose();
            }
        });
    }

    public static class Builder {
        private UpdateWeakDialog windowDialog;

        public Builder(Context context) {
            windowDialog = new UpdateWeakDialog(context);
        }

        public UpdateWeakDialog create() {
            return windowDialog;
        }

        /**
         * This shorter overload passes true, so the close icon stays visible.
         */
        public Builder show(String verionNum, String content, IDialogThreeView iDialogThreeView) {
            return show(verionNum, content, true, iDialogThreeView);
        }

        /**
         * Writes every setting straight into the one dialog instance. Repeated calls replace the
         * earlier values.
         */
        public Builder show(String versionNum, String content, boolean isCloseGone, IDialogThreeView iDialogThreeView) {
            windowDialog.content = content;
            windowDialog.versionnum = versionNum;
            windowDialog.iDialogThreeView = iDialogThreeView;
            windowDialog.isCloseGone = isCloseGone;
            return this;
        }
    }
}

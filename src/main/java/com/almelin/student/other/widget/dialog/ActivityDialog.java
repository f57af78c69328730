/*
 * Shows a full-width dialog with one picture, loaded from the resId string either as an animated
 * GIF or as a still image, depending on the file type. The Builder creates the dialog with its
 * layout already inflated and then stores the image source and an IDialogThreeView callback.
 * show() applies both only when the dialog is displayed, so the Builder's show(String,
 * IDialogThreeView) must run before create().show(). Tapping the picture or the close icon
 * dismisses the dialog and then calls onSure or onClose.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.AppImageUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.view.iview.IDialogThreeView;

public class ActivityDialog extends Dialog {

    private ImageView ivClose,ivDialog;
    private IDialogThreeView iDialogThreeView;
    private Context context;
    private String resId;

    /**
     * Private, so instances come only through Builder. The content view is set here rather than in
     * onCreate, so the view lookups below work before the dialog is ever shown.
     */
    private ActivityDialog(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
        Window window = getWindow();
        // The display width in pixels is read once here, and the content keeps that width for the
        // dialog's lifetime.
        int width = window.getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_activity_dialog, null);

        setContentView(view, layoutParams);

        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivDialog = (ImageView) view.findViewById(R.id.ivDialog);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    public void show() {
        super.show();
        // super.show() runs first, so the window is up before the image loads and the listeners
        // attach. Each call binds fresh listeners that replace the earlier ones.
        show(this);
    }

    private void show(final ActivityDialog activityDialog) {

        // The type reported for resId chooses the loader: "gif" takes the GIF path, and any other
        // result goes to the no-cache display call.
        if("gif".equals(AppImageUtil.getImgFileType(resId))){
            GlideImageLoader.loadLocalGif(context,resId,activityDialog.ivDialog);
        }else{
            GlideImageLoader.displayNoCache(context, activityDialog.ivDialog, resId);
        }

        activityDialog.ivDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed.
                if (activityDialog != null && activityDialog.isShowing()) {
                    activityDialog.dismiss();
                }
                iDialogThreeView.onSure();
            }
        });

        activityDialog.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityDialog != null && activityDialog.isShowing()) {
                    activityDialog.dismiss();
                }
                iDialogThreeView.onClose();
            }
        });
    }


    public static class Builder {

        private ActivityDialog windowDialog;

        public Builder(Context context) {
            windowDialog = new ActivityDialog(context);
        }

        public ActivityDialog create() {
            return windowDialog;
        }


        /**
         * Only stores the values and shows nothing. They take effect on the next show() of the
         * created dialog.
         */
        public Builder show(String resId, IDialogThreeView iDialogThreeView) {
            windowDialog.resId = resId;
            windowDialog.iDialogThreeView = iDialogThreeView;
            return this;
        }

    }
}

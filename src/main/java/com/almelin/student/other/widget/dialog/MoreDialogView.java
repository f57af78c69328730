/*
 * Bottom sheet of actions: share, feedback, report and cancel. Each action first calls the
 * matching MoreDialogOperate method and then dismisses. The layout is inflated in the constructor
 * but attached and wired in onCreate, which Dialog runs on the first show. There the share item is
 * made visible only when isShow was true, and the window is pinned to the bottom at full width.
 * Builder creates the dialog with isShow and stores the callback, and create returns that same
 * instance.
 */
package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.dialog.iDialog.MoreDialogOperate;

public class MoreDialogView extends Dialog {

    private TextView tvShare;
    private TextView tvFeedBack;
    private TextView tvReport;
    private TextView tvCancel;
    private View view;
    private Context context;
    private MoreDialogOperate iDialogView;
    /**
     * These fixed defaults are applied in onCreate, iscancelable to setCancelable and
     * isBackCancelable to setCanceledOnTouchOutside.
     */
    private boolean iscancelable = false;
    private boolean isBackCancelable = true;
    private boolean isShow = false;

    public MoreDialogView(Context context, boolean isShow)
    {
        super(context, R.style.MyDialog);
        // Inflated once with no parent and attached in onCreate, so the text views are bound only
        // from the first show on.
        view = LayoutInflater.from(context).inflate(
                R.layout.layout_more_dialog, null);
        this.context = context;
        this.isShow = isShow;
    }

    public static class Builder
    {
        private MoreDialogView windowDialog;

        public Builder(Context context, boolean isShow)
        {
            windowDialog = new MoreDialogView(context, isShow);
        }

        public MoreDialogView create()
        {
            return windowDialog;
        }

        /**
         * Stores the callback without displaying the dialog. Each item calls it on click, so it
         * must be set before an item is pressed.
         */
        public Builder show(MoreDialogOperate iDialogView)
        {
            windowDialog.iDialogView = iDialogView;
            return this;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(view);
        tvShare = (TextView) view.findViewById(R.id.tv_share);
        tvFeedBack= (TextView) view.findViewById(R.id.tv_feedback);
        tvReport = (TextView) view.findViewById(R.id.tv_report);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // tvShare is made visible only when isShow is true; otherwise it keeps whatever visibility
        // the layout gives it.
        if(isShow){
            tvShare.setVisibility(View.VISIBLE);
        }
        // For all four items the callback runs before dismiss, while the dialog is still showing.
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                iDialogView.onCancel();
                dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogView.onShare();
                dismiss();
            }
        });
        tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogView.onFeedBack();
                dismiss();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iDialogView.onReport();
                dismiss();
            }
        });
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        // The window is set up after the content: BOTTOM gravity, MATCH_PARENT width and
        // WRAP_CONTENT height give a full-width sheet along the screen's lower edge.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}

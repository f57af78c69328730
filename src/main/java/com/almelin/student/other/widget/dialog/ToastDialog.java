package com.almelin.student.other.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;

/**
 * 黑色进度提示框：转动的图标加一行文字，视图在代码里创建，由 Builder 生成。
 */
public class ToastDialog extends Dialog {

    private final ImageView mIconIv;
    private final TextView mMessageTv;
    private final RotateAnimation mRotate;

    private ToastDialog(Context context) {
        super(context, R.style.MyDialog);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        mIconIv = new ImageView(context);
        int iconSize = (int) (36 * density);
        layout.addView(mIconIv, new LinearLayout.LayoutParams(iconSize, iconSize));

        mMessageTv = new TextView(context);
        mMessageTv.setTextColor(Color.WHITE);
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * density);
        layout.addView(mMessageTv, textParams);

        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        mRotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotate.setDuration(1000);
        mRotate.setRepeatCount(Animation.INFINITE);
        mRotate.setInterpolator(new LinearInterpolator());
    }

    /**
     * 设置提示文字和图标
     */
    public void setMessage(String message, int iconResId) {
        mMessageTv.setText(message);
        mIconIv.setImageResource(iconResId);
    }

    @Override
    public void show() {
        super.show();
        mIconIv.startAnimation(mRotate);
    }

    @Override
    public void dismiss() {
        mIconIv.clearAnimation();
        super.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private boolean mCancelable = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public ToastDialog create() {
            ToastDialog dialog = new ToastDialog(mContext);
            dialog.setCancelable(mCancelable);
            return dialog;
        }
    }
}

package com.almelin.student.other.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 居中显示的提示：makeText 创建，show 显示；带 ToastDismiss 时在提示消失后回调 dismissToast。
 */
public class ToastUtils {

    /**
     * Display times of Toast.LENGTH_SHORT and Toast.LENGTH_LONG, in milliseconds.
     */
    private static final long SHORT_DURATION_MS = 2000;
    private static final long LONG_DURATION_MS = 3500;

    private final Toast mToast;
    private final int mDuration;
    private final ToastDismiss mToastDismiss;

    public interface ToastDismiss {
        void dismissToast();
    }

    private ToastUtils(Context context, String text, int duration, ToastDismiss toastDismiss) {
        mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mDuration = duration;
        mToastDismiss = toastDismiss;
    }

    public static ToastUtils makeText(Context context, String text, int duration) {
        return new ToastUtils(context, text, duration, null);
    }

    public static ToastUtils makeText(Context context, String text, int duration, ToastDismiss toastDismiss) {
        return new ToastUtils(context, text, duration, toastDismiss);
    }

    public void show() {
        mToast.show();
        if (mToastDismiss != null) {
            long delay = mDuration == Toast.LENGTH_LONG ? LONG_DURATION_MS : SHORT_DURATION_MS;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mToastDismiss.dismissToast();
                }
            }, delay);
        }
    }
}

/*
 * Shows short or long toasts through one shared Toast that is created on first use and then reused
 * by swapping its text and duration, so a new message replaces the one on screen instead of
 * queuing behind it.
 */
package com.almelin.student.view.newpage.ali;

import android.content.Context;
import android.widget.Toast;

/**
 * 商家/外卖页面用的提示工具：同一时间只保留一个 Toast，新的提示直接替换旧的文字。
 */
public class ToastUtils {

    /**
     * This field lives as long as the process, which is why it is built from the application
     * context rather than the caller's Activity.
     */
    private static Toast mToast;

    /**
     * 短时提示
     */
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 长时提示
     */
    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, duration);
        } else {
            mToast.setText(msg);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}

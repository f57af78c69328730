/*
 * Collects UI helpers: a shared click debouncer, two separate tablet checks based on size class
 * and on physical diagonal that may disagree, and a status bar colour setter.
 */
package com.almelin.student.other.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 界面工具：防连点、平板判断、状态栏颜色
 */
public class UIUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static and shared, so a click on any view counts toward the 500 ms window of every other
     * view.
     */
    private static long lastClickTime;

    /**
     * 距上一次返回 false 的点击不足 500 ms 时为 true（这次点击应忽略）
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Ignored clicks do not update the stored time, so taps at 0, 300 and 600 ms give false,
        // true, false.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 屏幕尺寸类别为 large 及以上时是平板
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 屏幕对角线不小于 7 英寸时是平板
     */
    public static boolean isPad(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give inches; for example, 1200 by 1920 at 213 dpi is
        // about 5.6 by 9.0 inches, a diagonal of about 10.6.
        double x = dm.widthPixels / (double) dm.xdpi;
        double y = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(x * x + y * y) >= 7.0;
    }

    /**
     * 设置状态栏颜色（5.0 以上），context 须是 Activity
     */
    public static void setWindowStatusBarColor(Context context, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast throws ClassCastException when context is not an Activity; below API 21 the
            // method does nothing.
            Window window = ((Activity) context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context, colorResId));
        }
    }
}

/*
 * Reads the current display metrics from a Context's resources to convert dp to pixels and to
 * report the screen width.
 */
package com.almelin.student.view.newpage.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DevicesUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 15 dp at density
        // 2.75 gives 41.25 + 0.5, which truncates to 41.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenW(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
}

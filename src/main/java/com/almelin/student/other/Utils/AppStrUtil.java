/*
 * Two small string helpers: an emptiness check that treats whitespace as empty, and a string
 * resource lookup through the given Context.
 */
package com.almelin.student.other.Utils;

import android.content.Context;

/**
 * 字符串工具
 */
public class AppStrUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String getStrById(Context context, int resId) {
        return context.getString(resId);
    }
}

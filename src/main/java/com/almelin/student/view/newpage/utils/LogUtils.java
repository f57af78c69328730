/*
 * Sends debug-level log lines through android.util.Log only while the public static isDebug switch
 * is true.
 */
package com.almelin.student.view.newpage.utils;

import android.util.Log;

/**
 * 调试日志：isDebug 为 false 时不输出
 */
public class LogUtils {

    public static boolean isDebug = true;

    public static void logDebug(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }
}

/*
 * Sends all app logs under the single tag almelin, and only when the build's APP_LOG_TAG flag is
 * true; any object becomes text through String.valueOf, so null logs as "null".
 */
package com.almelin.student.other.Utils.log;

import android.util.Log;

import com.almelin.student.BuildConfig;

/**
 * 应用日志工具：统一 TAG，BuildConfig.APP_LOG_TAG 为 false 时不输出
 */
public class AppLogUtil {

    private static final String TAG = "almelin";

    public static void d(Object msg) {
        if (BuildConfig.APP_LOG_TAG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (BuildConfig.APP_LOG_TAG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void w(Object msg) {
        if (BuildConfig.APP_LOG_TAG) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    /**
     * 传入异常时连同堆栈一起输出
     */
    public static void e(Object msg) {
        if (BuildConfig.APP_LOG_TAG) {
            if (msg instanceof Throwable) {
                // A Throwable's message may be null and then prints as "null"; the stack trace is
                // passed along as well.
                Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
            } else {
                Log.e(TAG, String.valueOf(msg));
            }
        }
    }
}

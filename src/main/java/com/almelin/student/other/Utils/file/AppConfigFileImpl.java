/*
 * Gives static string and int access to the app_config file, opened through the application
 * context on every call; these values sit beside the ones AppConfigFile writes, each under its own
 * key.
 */
package com.almelin.student.other.Utils.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以静态方法读写应用配置中的字符串/整数项（与 AppConfigFile 同一个文件）
 */
public class AppConfigFileImpl {

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(AppConfigFile.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveParams(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时为 null
     */
    public static String getStringParams(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * 没有保存过时为 0
     */
    public static int getIntParams(Context context, String key) {
        // An int read of a key stored as a string throws ClassCastException.
        return getPreferences(context).getInt(key, 0);
    }
}

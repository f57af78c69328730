/*
 * Wraps the private preferences file app_config for boolean and long settings. Each getInstance
 * call builds a new wrapper, but all of them use the same file, which AppConfigFileImpl also opens
 * for strings and ints.
 */
package com.almelin.student.other.Utils.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置（SharedPreferences 文件 app_config），如登录状态 "user_logined"、下载任务 "downId"
 */
public class AppConfigFile {

    /**
     * Package-private so AppConfigFileImpl opens the very same file.
     */
    static final String FILE_NAME = "app_config";

    private final SharedPreferences mPreferences;

    private AppConfigFile(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static AppConfigFile getInstance(Context context) {
        return new AppConfigFile(context);
    }

    public void saveParams(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void saveParams(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /**
     * 没有保存过时为 false
     */
    public boolean getBooleanParams(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public long getLongParams(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }
}

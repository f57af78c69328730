/*
 * Stores and reads one value per key in the app's private "share_data" preferences file, picking
 * the typed put or get call from the runtime type of the value or of the default. setParam writes
 * through apply, and getParam must be given a default of the same type that was stored, because
 * the default alone decides which typed getter runs.
 */
package com.almelin.student.view.newpage.ali;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按默认值的类型存取 SharedPreferences 中的一项（String、Integer、Boolean、Float、Long）。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private SharedPreferences mPreferences;

    public SharedPreferencesUtils(Context context) {
        // The application context keeps the instance from holding an Activity, and every instance
        // opens the same file name, so all of them see the same entries.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存一项，按值的类型选择写法；其余类型按字符串保存
     */
    public void setParam(String key, Object object) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including null, is stored as its String.valueOf text, so null is
            // saved as the text "null" and later reads back as a String.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getParam right after already sees the new value.
        editor.apply();
    }

    /**
     * 读取一项，类型由默认值决定；没有保存过时返回默认值
     */
    public Object getParam(String key, Object defaultObject) {
        // If the stored type differs from the default's type, the typed getter throws
        // ClassCastException; for example, a value saved as Integer 5 and read with default "0"
        // goes to getString and fails.
        if (defaultObject instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultObject);
        }
        // A String default, or any unlisted type such as Double, reads a String; a null default
        // gives null when the key is missing.
        return mPreferences.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}

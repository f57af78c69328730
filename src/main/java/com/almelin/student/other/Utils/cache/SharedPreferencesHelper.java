/*
 * Reads and writes the private preferences file share_data through the application context, so
 * every caller sees one file whatever Context it passes. The generic put and get choose the typed
 * call from the runtime type of the value or the default. The named save and get pairs fix the
 * keys for the authorisation fields; they write through put and read with getString or getInt
 * directly.
 */
package com.almelin.student.other.Utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（文件 share_data）：通用的 put/get 以及 AI 课程授权用到的各项
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";

    private static final String KEY_SYS_KEY = "sysKey";
    private static final String KEY_ORGAN_NO = "organNo";
    private static final String KEY_AUTH_NO = "authNo";
    private static final String KEY_GAME_TITLE = "gameTitle";
    private static final String KEY_GAME_AUTH_CODE_COUNT = "gameAuthCodeCount";
    private static final String KEY_OPT_MODEL = "optModel";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（String、Integer、Boolean、Float、Long，其它类型存 toString()）
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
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
            // Other types, and null, are stored as text: a Double 1.5 becomes "1.5" and null
            // becomes the string "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有保存过时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getPreferences(context);
        // The default's type picks the getter; a key stored under another type makes
        // SharedPreferences throw ClassCastException.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default stays null instead of becoming "null"; a default of any other
            // unlisted type, such as Double, is read as a string.
            return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
        }
    }

    public static void saveSysKey(Context context, String sysKey) {
        put(context, KEY_SYS_KEY, sysKey);
    }

    public static String getSysKey(Context context, String defValue) {
        return getPreferences(context).getString(KEY_SYS_KEY, defValue);
    }

    public static void saveOrganNo(Context context, String organNo) {
        put(context, KEY_ORGAN_NO, organNo);
    }

    public static String getOrganNo(Context context, String defValue) {
        return getPreferences(context).getString(KEY_ORGAN_NO, defValue);
    }

    public static void saveAuthNo(Context context, String authNo) {
        put(context, KEY_AUTH_NO, authNo);
    }

    public static String getAuthNo(Context context, String defValue) {
        return getPreferences(context).getString(KEY_AUTH_NO, defValue);
    }

    public static void saveGameTitle(Context context, String gameTitle) {
        put(context, KEY_GAME_TITLE, gameTitle);
    }

    public static String getGameTitle(Context context, String defValue) {
        return getPreferences(context).getString(KEY_GAME_TITLE, defValue);
    }

    /**
     * Stored as a String, so reading it back through get needs a String default.
     */
    public static void saveGameAuthCodeCount(Context context, String count) {
        put(context, KEY_GAME_AUTH_CODE_COUNT, count);
    }

    /**
     * 登录方式（验证码/密码）
     */
    public static int getOptModel(Context context, int defValue) {
        // Read as an int, so optModel must be stored as an Integer, for example through put.
        return getPreferences(context).getInt(KEY_OPT_MODEL, defValue);
    }
}

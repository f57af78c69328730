/*
 * Returns whether notifications are enabled for this app, as reported by NotificationManagerCompat
 * for the given context.
 */
package com.almelin.student.view.newpage.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知栏权限查询
 */
public class NotificationUtil {

    /**
     * 本应用的通知是否被用户打开
     */
    public static boolean isNotifyEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}

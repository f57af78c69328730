/*
 * Opens the system settings screen for this app. On Android 8.0 and later it goes to the
 * notification settings page, which takes the package name as an extra; on older versions it goes
 * to the app details page, which takes the package name as a "package:" data URI.
 */
package com.almelin.student.view.newpage.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 跳到系统设置里本应用的权限页：8.0 起直接到通知设置，更早的系统到应用详情页
 */
public class PermissionPageManagement {

    public static void goToSetting(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // startActivity throws ActivityNotFoundException when no screen handles the action, and
        // nothing here catches it.
        activity.startActivity(intent);
    }
}

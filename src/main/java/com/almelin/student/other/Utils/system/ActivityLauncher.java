/*
 * Starts and finishes activities for callers. Plain starts funnel into launcher, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. Result starts and finishing cast the
 * context to Activity, so they need an Activity and throw ClassCastException otherwise.
 */
package com.almelin.student.other.Utils.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity 跳转统一处理（BaseActivity 的 launcher 系列方法都走这里）
 */
public class ActivityLauncher {

    /**
     * 非 Activity 的 context 启动时需要 FLAG_ACTIVITY_NEW_TASK
     */
    public static void launcher(Context context, Intent intent) {
        // The platform rejects starting an activity from a non-Activity context without a new
        // task, hence the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void activityLauncher(Context context, Class<?> cls) {
        launcher(context, new Intent(context, cls));
    }

    public static void launcherExtras(Context context, Class<? extends Activity> cls, Bundle data) {
        Intent intent = new Intent(context, cls);
        // A null bundle just starts the target without extras.
        if (data != null) {
            intent.putExtras(data);
        }
        launcher(context, intent);
    }

    public static void launcherResult(int requestCode, Context context, Class<? extends Activity> cls, Bundle data) {
        Intent intent = new Intent(context, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        launcherResult(context, requestCode, intent);
    }

    public static void launcherResult(Context context, int requestCode, Intent intent) {
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void finishActivity(Context context) {
        ((Activity) context).finish();
    }

    public static void finishActivityResult(Context context, int resultCode, Intent intent) {
        Activity activity = (Activity) context;
        // setResult must come before finish so the result reaches the calling activity.
        activity.setResult(resultCode, intent);
        activity.finish();
    }
}

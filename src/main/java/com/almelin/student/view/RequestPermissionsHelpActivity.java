/*
 * Requests runtime permissions from a screen with no layout. start keeps the listener in a static
 * field and passes the permission names in the Intent. onCreate asks the system for them, and
 * onRequestPermissionsResult reduces the results to granted or denied, clears the listener, closes
 * the screen and reports the result.
 */
package com.almelin.student.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.almelin.student.other.Utils.system.AppPermissionUtil;

/**
 * 没有界面的中转页：替 AppPermissionUtil 向系统申请权限，把结果交给监听后关闭。
 * 监听不能放进 Intent，由 start 存在静态字段里，拿到结果后清掉。
 */
public class RequestPermissionsHelpActivity extends Activity {
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    /**
     * Only one listener is held at a time, so a second start before the first result replaces the
     * first listener, which then gets no answer.
     */
    private static AppPermissionUtil.OnPermissionListener sListener;

    public static void start(Context context, String[] permissions, AppPermissionUtil.OnPermissionListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, RequestPermissionsHelpActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored, and the listener is kept.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // 一项被拒就算拒绝
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        AppPermissionUtil.OnPermissionListener listener = sListener;
        // The field is cleared before the callback runs, so a listener that calls start again
        // keeps its new listener instead of having it wiped.
        sListener = null;
        finish();
        if (listener != null) {
            if (granted) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied();
            }
        }
    }
}

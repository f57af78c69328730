/*
 * A started, unbound Android service that does no work of its own in this code.
 */
package com.almelin.student.other.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 后台收消息的服务。HomeActivity 回到前台时用 stopService 停掉它；树里没有启动它的代码，
 * 也没有它收消息的来源，所以只是一个可以启停、不绑定的服务。
 */
public class ReceiveMsgService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 被杀后不自动重启，由启动方决定
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives bindService callers no binder, so the service can only be started
        // and stopped.
        return null;
    }
}

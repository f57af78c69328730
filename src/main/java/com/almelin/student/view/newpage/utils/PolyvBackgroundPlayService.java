/*
 * A bound service whose binder lets a client move it into the foreground with an ongoing
 * notification and play one bundled sound, then take it out again. Clients bind through the static
 * bindService helper and call PlayBinder.start and stop. The single MediaPlayer is shared by
 * start, stop and onDestroy, and it is freed only in releasePlayer.
 */
package com.almelin.student.view.newpage.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.almelin.student.R;

/**
 * 后台监听订单的服务（HomePageFragment 绑定）。页面退到后台时 PlayBinder.start 让服务带着通知
 * 留在前台，并用 MediaPlayer 播一遍新订单提示音（R.raw.shop）表示已转入后台监听；回到页面时 stop
 * 撤掉通知、停掉声音。
 */
public class PolyvBackgroundPlayService extends Service {

    /**
     * The fixed id means repeated start calls replace the same notification rather than adding new
     * ones.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "order_listen";

    private final PlayBinder mBinder = new PlayBinder();
    private MediaPlayer mediaPlayer;

    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, PolyvBackgroundPlayService.class);
        // BIND_AUTO_CREATE creates the service if needed; without a startService call, its life
        // follows the bindings.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The player is freed before the service goes away, so a sound cannot keep playing after
        // it.
        releasePlayer();
        super.onDestroy();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public class PlayBinder extends Binder {

        /**
         * 显示通知（标题、内容、小图标）进入前台，并播放提示音。
         */
        public void start(String title, String text, int iconId) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels are required from Android 8.0, and creating a channel whose id already
                // exists does not add a second one, so start can run repeatedly.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "订单监听", NotificationManager.IMPORTANCE_LOW));
            }
            Notification notification = new NotificationCompat.Builder(PolyvBackgroundPlayService.this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(iconId)
                    .setOngoing(true)
                    .build();
            startForeground(NOTIFICATION_ID, notification);

            // Any earlier player is released first, so a repeated start restarts the sound instead
            // of leaving an old player alive.
            releasePlayer();
            // create returns null when the resource cannot be prepared, hence the check; the sound
            // plays once, without looping.
            mediaPlayer = MediaPlayer.create(PolyvBackgroundPlayService.this, R.raw.shop);
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }
        }

        /**
         * 撤掉通知，停掉声音。
         */
        public void stop() {
            // Passing true removes the notification as the service leaves the foreground; the
            // binding stays, so start can be called again.
            stopForeground(true);
            releasePlayer();
        }
    }
}

/*
 * Keeps one lazily built instance of each table manager in static fields. Each getter creates its
 * manager on the first call and returns that same instance on later calls. init does nothing, so
 * no setup call is needed before the getters.
 */
package com.almelin.student.other.sdk.greendao.db.management;

import android.content.Context;

import com.almelin.student.UIApplication;
import com.almelin.student.other.sdk.greendao.db.VideoManager.VideoInfoManager;
import com.almelin.student.other.sdk.greendao.db.game.GameCodeAuthManager;

/**
 * 该类负责初始化数据库的管理类
 */

public class DaoUtils {
    private static DialogInfoManager dialogInfoManager;

    private static VideoInfoManager videoInfoManager;

    private static GameCodeAuthManager gameCodeAuthManager;

    public static void init(Context context) {
    }

    public static DialogInfoManager getDialogInfoManager() {
        if (dialogInfoManager == null) {
            // Uses the application context rather than a caller's context, because the instance
            // stays cached for the life of the process.
            dialogInfoManager = new DialogInfoManager(UIApplication.getInstance().getApplicationContext());
        }
        return dialogInfoManager;
    }

    public static GameCodeAuthManager getGameCodeAuthManager() {
        if (gameCodeAuthManager == null) {
            gameCodeAuthManager = new GameCodeAuthManager(UIApplication.getInstance().getApplicationContext());
        }
        return gameCodeAuthManager;
    }

    public static VideoInfoManager getVideoInfoManager() {
        if (videoInfoManager == null) {
            videoInfoManager = new VideoInfoManager(UIApplication.getInstance().getApplicationContext());
        }
        return videoInfoManager;
    }
}

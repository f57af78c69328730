// Stand-in for the Umeng share SDK (com.umeng.socialize): third-party login; no platform is linked into this build.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录入口。本构建没有接入任何平台的登录服务：getPlatformInfo 在主线程先回调 onStart，
 * 再以错误结束（onError）。
 */
public class UMShareAPI {

    /** 取用户资料这一动作的编号 */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Activity activity) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE,
                        new UnsupportedOperationException("no login service for " + platform));
            }
        });
    }
}

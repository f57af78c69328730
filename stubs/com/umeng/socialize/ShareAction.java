// Stand-in for the Umeng share SDK (com.umeng.socialize): a share request; no platform is linked into this build.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享：带上网页、可选平台列表和回调后 open。本构建没有接入任何分享平台，open 在主线程
 * 先回调 onStart，再以错误结束（onError），平台取列表中的第一个。
 */
public class ShareAction {

    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Unlike the real SDK, this stub opens no share panel and does nothing without a listener;
     * otherwise it never reaches onResult and always ends in onError.
     */
    public void open() {
        if (mListener == null) {
            return;
        }
        final SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onStart(platform);
                mListener.onError(platform, new UnsupportedOperationException("no share service for " + platform));
            }
        });
    }
}

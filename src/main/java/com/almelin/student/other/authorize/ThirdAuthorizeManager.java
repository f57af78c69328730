/*
 * Runs a WeChat authorization through the Umeng share SDK and reports the result through a
 * two-method callback. wxAuthorize passes the WEIXIN platform to registerPlatformInfo. That method
 * wraps the caller's listener in a UMAuthListener and requests the platform's user info.
 * Completion delivers the returned map, errors deliver the throwable's message, and start and
 * cancel are ignored.
 */
package com.almelin.student.other.authorize;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ThirdAuthorizeManager {

    public static void wxAuthorize(Activity activity, OnThirdAuthorizeListener authorizeListener){
        registerPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authorizeListener);
    }

    private static void registerPlatformInfo(Activity activity, SHARE_MEDIA media,
                                             final OnThirdAuthorizeListener authorizeListener) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The listener may be null, in which case the result is dropped.
                if(authorizeListener != null){
                    authorizeListener.onAuthorizeSuccess(data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if(authorizeListener != null){
                    // Only the message reaches the caller, and it may be null if the throwable
                    // carries none.
                    authorizeListener.onAuthorizeFailure(t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        };
        // The Activity is used both to get the API instance and for the request itself.
        UMShareAPI.get(activity).getPlatformInfo(activity, media, umAuthListener);
    }

    public interface OnThirdAuthorizeListener{
        void onAuthorizeSuccess(Map<String, String> result);
        void onAuthorizeFailure(String errorMsg);
    }
}

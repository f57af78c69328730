/*
 * Withdraws money in two steps: it first runs ThirdAuthorizeManager.wxAuthorize, then posts the
 * returned openid and unionid with the amount. The request starts only after authorization reports
 * success.
 */
package com.almelin.student.model;

import android.app.Activity;

import com.almelin.student.other.authorize.ThirdAuthorizeManager;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

public class TransfersCashModel {
    public void wxTransfersCash(Activity activity, final String money, final DataResponseCallback<String> responseCallback) {
        ThirdAuthorizeManager.wxAuthorize(activity, new ThirdAuthorizeManager.OnThirdAuthorizeListener() {
            @Override
            public void onAuthorizeSuccess(final Map<String, String> map) {
                // A null or empty authorization result returns here without calling any method on
                // responseCallback.
                if (map == null || map.isEmpty()) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("openId", map.get("openid"));
                params.put("unionId", map.get("unionid"));
                params.put("totalFee", money);
                OkGoUtil.post(UrlConstants.TRANSFERS_CASH, params, responseCallback);
            }

            @Override
            public void onAuthorizeFailure(String msg) {
                // An authorization failure goes to the same onResponseFail as a failed request, so
                // the caller handles both in one place.
                responseCallback.onResponseFail(msg);
            }
        });

    }
}

/*
 * Hands the raw body text to onResponseSuccess with no JSON parsing, success check or timing log.
 * It does not extend BaseResponseCallback, so errors are not routed to onResponseFail.
 */
package com.almelin.student.other.sdk.okgo;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

/**
 * 直接返回字符串的接口回调
 *
 */

public abstract class ResponseCallbackThree extends AbsCallback<String> {

    @Override
    public void onSuccess(Response<String> response) {
        onResponseSuccess(response.body());
    }



    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        String s = new StringConvert().convertResponse(response);
        return s;
    }


    public abstract void onResponseSuccess(String baseBean);

}

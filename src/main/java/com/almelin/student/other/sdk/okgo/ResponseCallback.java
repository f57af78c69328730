/*
 * Parses the JSON reply into a ResponseBean and passes the whole bean to onResponseSuccess when it
 * reports success. Otherwise it passes the error message to onResponseFail. It has no
 * session-expired branch, so every unsuccessful body goes to onResponseFail without a token
 * refresh.
 */
package com.almelin.student.other.sdk.okgo;

import com.alibaba.fastjson.JSON;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

public abstract class ResponseCallback extends BaseResponseCallback {


    public ResponseCallback(String... classIdParam) {
        super(classIdParam);
    }

    @Override
    public void onSuccess(Response<ResponseBean> response) {
        if(response.body().isSuccess()){
            onResponseSuccess(response.body());//请求返回成功
        }else{
            AppLogUtil.i("失败了");
            onResponseFail(response.body().getErrMessage());//请求返回失败
        }
    }

    @Override
    public ResponseBean convertResponse(okhttp3.Response response) throws Throwable {
        String s = new StringConvert().convertResponse(response);
        // The body text is already held in s, and saveNetLog reads only the request and the
        // timestamps.
        response.close();
        saveNetLog(response);
        ResponseBean responseBean = JSON.parseObject(s,ResponseBean.class);
        return responseBean;
    }



    //请求返回成功
    public abstract void onResponseSuccess(ResponseBean baseBean);

}

/*
 * Parses the reply into a ResponseBean and passes it to onResponseSuccess whether or not it
 * reports success, leaving that check to the subclass. With no explicit constructor, super() runs
 * without a class id, so each log line ends in "0".
 */
package com.almelin.student.other.sdk.okgo;

import com.alibaba.fastjson.JSON;
import com.almelin.student.bean.response.ResponseBean;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

public abstract class ResponseCallbackTwo extends BaseResponseCallback {

    @Override
    public void onSuccess(Response<ResponseBean> response) {
        if(response!=null){
            onResponseSuccess(response.body());//请求返回成功
        }else{
            onResponseFail("请检查网络后重试");
        }
    }
    @Override
    public ResponseBean convertResponse(okhttp3.Response response) throws Throwable {
        String s = new StringConvert().convertResponse(response);
        response.close();
        saveNetLog(response);
        ResponseBean responseBean = JSON.parseObject(s,ResponseBean.class);
        return responseBean;
    }

    //请求返回成功
    public abstract void onResponseSuccess(ResponseBean baseBean);

}

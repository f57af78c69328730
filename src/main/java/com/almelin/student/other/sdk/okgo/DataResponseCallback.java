/*
 * Parses the JSON reply into a ResponseBean and, on success, gives onResponseSuccess its data
 * converted to the single object type named by the subclass's type argument. An expired login
 * refreshes the token without calling either callback. Other errors reach onResponseFail with the
 * server's message.
 */
package com.almelin.student.other.sdk.okgo;

import com.alibaba.fastjson.JSON;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口数据回调，解析到data实体中
 */
public abstract class DataResponseCallback<T> extends BaseResponseCallback {
    private Class<? super T> rawType;


    public DataResponseCallback(String... classIdParam) {
        super(classIdParam);
        // Fails at construction when the subclass is raw, since no element type could be found for
        // parsing.
        if (getClass().getGenericSuperclass() instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Type type = parameterizedType.getActualTypeArguments()[0];
        // The type argument must be a plain class. A parameterized one such as Map<K,V> cannot be
        // cast to Class and throws here.
        rawType = (Class<? super T>) type;
    }

    @Override
    public void onSuccess(Response<ResponseBean> response) {
        if (response.body().isSuccess()) {
            onResponseSuccess(response.body().getData(rawType));//请求返回成功
        } else {
            if (response.body().isSessionOut()) {//登录过期自动重新登录
                UIApplication.getInstance().updateToken();
            } else {
                AppLogUtil.i("失败了");
                onResponseFail(response.body().getErrMessage());//请求返回失败
            }
        }
    }

    @Override
    public ResponseBean convertResponse(okhttp3.Response response) throws Throwable {
        String s = new StringConvert().convertResponse(response);
        // Closing after the string is read leaves the request and the timestamps available to
        // saveNetLog.
        response.close();
        saveNetLog(response);
        ResponseBean responseBean = JSON.parseObject(s, ResponseBean.class);
        return responseBean;
    }


    //请求返回成功
    public abstract void onResponseSuccess(T baseBean);

}

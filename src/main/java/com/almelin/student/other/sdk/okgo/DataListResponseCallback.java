/*
 * Parses the JSON reply into a ResponseBean, then hands the list read from its data to
 * onResponseSuccess, using the element type taken from the subclass's type argument. An expired
 * session triggers a token refresh and calls neither callback. Any other failure goes to
 * onResponseFail.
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
import java.util.List;

/**
 * 接口数据回调，解析到data列表中
 */
public abstract class DataListResponseCallback<T> extends BaseResponseCallback {
    private Class<? super T> rawType;


    public DataListResponseCallback(String... classIdParam) {
        super(classIdParam);
        // A raw subclass has no type argument to read, so construction fails at once instead of
        // later at parse time.
        if (getClass().getGenericSuperclass() instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Type type = parameterizedType.getActualTypeArguments()[0];
        // Reads the argument that the runtime class gives its direct superclass, so it must be a
        // plain class, as in new DataListResponseCallback<UserBean>(){}. A parameterized argument
        // such as List<X> fails this cast.
        rawType = (Class<? super T>) type;
    }

    @Override
    public void onSuccess(Response<ResponseBean> response) {
        if (response.body().isSuccess()) {
            onResponseSuccess(response.body().getArrayData(rawType));//请求返回成功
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
        // The body text is already held in s, and saveNetLog reads only the request and the
        // timestamps.
        response.close();
        saveNetLog(response);
        ResponseBean responseBean = JSON.parseObject(s, ResponseBean.class);
        return responseBean;
    }


    //请求返回成功
    public abstract void onResponseSuccess(List<T> baseBean);

}

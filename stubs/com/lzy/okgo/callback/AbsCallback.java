// Stand-in for OkGo 3 (com.lzy.okgo): the base of every request callback.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 请求回调。convertResponse 在工作线程把 okhttp 响应转成 T；其余方法在主线程调用：
 * onStart，然后 onSuccess 或 onError，最后 onFinish。
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onStart(Request<T> request) {
    }

    /** 默认只记录异常 */
    public void onError(Response<T> response) {
        Log.e("OkGo", "request failed", response.getException());
    }

    public void onFinish() {
    }
}

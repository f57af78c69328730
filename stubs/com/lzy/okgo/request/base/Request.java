// Stand-in for OkGo 3 (com.lzy.okgo): the common part of a request, run asynchronously on okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * 请求的公共部分：地址、tag、公共请求头，以及异步执行。
 * execute 在主线程回调 onStart，网络请求在 okhttp 的工作线程进行，convertResponse 也在那里执行；
 * onSuccess / onError 和随后的 onFinish 都投递到主线程 Looper。网络异常按 OkGo 的重试次数重试，
 * 非 2xx 响应按错误处理。
 */
public abstract class Request<T> {

    protected final String url;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** 子类给出请求方法和请求体 */
    protected abstract okhttp3.Request.Builder method(okhttp3.Request.Builder builder);

    /** 按当前设置生成 okhttp 的 Call */
    public Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(method(builder).build());
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        // 结果也投递到同一个 Looper，所以一定排在 onStart 之后
        enqueue(getRawCall(), callback, mainHandler, 0);
    }

    private void enqueue(Call call, final AbsCallback<T> callback, final Handler mainHandler, final int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    enqueue(call.clone(), callback, mainHandler, retried + 1);
                    return;
                }
                deliver(mainHandler, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Any code outside 2xx goes to onError here without reaching convertResponse. OkGo
                // 3 itself treats only 404 and codes of 500 and above as network errors, and hands
                // other codes to convertResponse.
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(mainHandler, callback, Response.<T>error(
                            new IOException("HTTP " + response.code() + " " + response.message() + " " + url)));
                    return;
                }
                Response<T> result;
                try {
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable t) {
                    result = Response.error(t);
                } finally {
                    response.close();
                }
                deliver(mainHandler, callback, result);
            }
        });
    }

    private void deliver(Handler mainHandler, final AbsCallback<T> callback, final Response<T> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}

/*
 * An OkHttp interceptor that times each call around chain.proceed and logs the method, URL, status
 * code and elapsed milliseconds at info level, returning the response unchanged.
 */
package com.almelin.student.view.newpage.utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义拦截器：记录每个请求的地址、返回码和耗时，请求与响应原样放行
 */
public class MyInterceptor implements Interceptor {

    private static final String TAG = "MyInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startNs = System.nanoTime();
        // If proceed throws, nothing is logged and the IOException passes straight to the caller.
        Response response = chain.proceed(request);
        // nanoTime is monotonic, so clock changes do not skew the duration; integer division drops
        // the fraction, so 1,999,999 ns logs as 1ms.
        long tookMs = (System.nanoTime() - startNs) / 1000000;
        Log.i(TAG, request.method() + " " + request.url() + " -> " + response.code() + " (" + tookMs + "ms)");
        return response;
    }
}

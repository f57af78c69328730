// Stand-in for OkGo 3 (com.lzy.okgo): an okhttp3 interceptor that logs requests and responses.
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络日志拦截器：用 android.util.Log 按 colorLevel 对应的优先级打印。
 * printLevel 为 BODY 时打印请求行、请求头、文本类请求体，以及响应行、响应头、文本类响应体；
 * 为 NONE 时不打印。
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * This stub has only NONE and BODY; OkGo also has BASIC and HEADERS.
     */
    public enum Level {
        NONE, BODY
    }

    private final String mTag;
    private Level mPrintLevel = Level.NONE;
    private int mPriority = Log.INFO;

    public HttpLoggingInterceptor(String tag) {
        mTag = tag;
    }

    public void setPrintLevel(Level level) {
        mPrintLevel = level;
    }

    /** java.util.logging 的级别换成 Log 的优先级 */
    public void setColorLevel(java.util.logging.Level level) {
        // This stub maps the level to an android.util.Log priority; OkGo instead logs through a
        // java.util.logging Logger at that level.
        int value = level.intValue();
        if (value >= java.util.logging.Level.SEVERE.intValue()) {
            mPriority = Log.ERROR;
        } else if (value >= java.util.logging.Level.WARNING.intValue()) {
            mPriority = Log.WARN;
        } else if (value >= java.util.logging.Level.INFO.intValue()) {
            mPriority = Log.INFO;
        } else if (value >= java.util.logging.Level.FINE.intValue()) {
            mPriority = Log.DEBUG;
        } else {
            mPriority = Log.VERBOSE;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mPrintLevel == Level.NONE) {
            return chain.proceed(request);
        }

        log("--> " + request.method() + " " + request.url());
        logHeaders(request.headers());
        RequestBody requestBody = request.body();
        if (requestBody != null && isPlaintext(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log("\t" + buffer.readString(charset(requestBody.contentType())));
        }
        log("--> END " + request.method());

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + tookMs + "ms)");
        logHeaders(response.headers());
        ResponseBody responseBody = response.body();
        if (responseBody != null && isPlaintext(responseBody.contentType())) {
            log("\tbody:" + response.peekBody(Long.MAX_VALUE).string());
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log("\t" + headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype().toLowerCase();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charset(MediaType mediaType) {
        Charset charset = mediaType == null ? null : mediaType.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }

    private void log(String message) {
        Log.println(mPriority, mTag, message);
    }
}

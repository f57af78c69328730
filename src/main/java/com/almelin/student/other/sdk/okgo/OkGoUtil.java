/*
 * Sets up the shared OkGo client once at startup and sends signed form POSTs through it.
 * md5RequestParams adds a device id, a timestamp, the token when one is stored, and a signature
 * over those fields to the caller's parameters. post turns that map into a form body and runs it
 * with the given callback or with a no-op one. download runs a plain GET tagged with an Activity.
 */
package com.almelin.student.other.sdk.okgo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.almelin.student.UIApplication;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.AppReflectUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.interceptor.TokenInterceptor;
import com.almelin.student.test.des.BASE64Encoder;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.utils.HttpClientHelper;
import com.almelin.student.view.newpage.utils.MyInterceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * okhttp和okgo封装类，用户化okhttp和okgo的一些东西
 *
 */

public class OkGoUtil {

    /**
     * okhttp初始化封装
     * @param application
     */
    public static void init(Application application ){
        // Used only as the color level of the logging interceptor.
        Level okGoLevel=Level.INFO;
        //1.1 初始化 httpClient
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        //log拦截器在上面，方便查看token拦截器前的数据
        //1.2 log相关拦截
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY logs the headers and full bodies of every request and response.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(okGoLevel);                               //log颜色级别，决定了log在控制台显示的颜色
        okHttpClientBuilder.addInterceptor(loggingInterceptor);                     //添加OkGo默认debug日志
        //1.3 自定义拦截器
        okHttpClientBuilder.addInterceptor(new MyInterceptor());

        //1.4 token拦截器
        okHttpClientBuilder.addInterceptor(new TokenInterceptor());
        //1.5超时时间设置
        okHttpClientBuilder.readTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        okHttpClientBuilder.writeTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);
        // The read, write and connect timeouts all use OkGo's own default value.
        okHttpClientBuilder.connectTimeout(OkGo.DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS);

        //2.okgo初始化
        try {
            //2.1各项参数配置
            OkGo.getInstance().init(application)                      //必须调用初始化第一个参数是context
                    .setOkHttpClient(okHttpClientBuilder.build())      //建议设置OkHttpClient，不设置将使用默认的
                    .setCacheMode(CacheMode.NO_CACHE)        //缓存模式
                    .setCacheTime(-1)                        //缓存时间
                    .setRetryCount(1);
        }catch (Exception e){
            // A failed OkGo setup is only printed. Startup goes on, and the line below still logs
            // completion.
            e.printStackTrace();
        }
        AppLogUtil.i("OkHttp初始化完毕");
    }

    //给一些传入的参数加公共参数的封装，并附上签名
    public static Map md5RequestParams(Object objParams) {
        // With no parameters, a new map is built that holds only the common fields.
        if(objParams==null){
            Map<String, String> params = new HashMap<>();
            params.put("deviceId", UserInfoNewUtil.getDevicesId());
            params.put("timestamp", System.currentTimeMillis()+"");
            String token=UserInfoNewUtil.getToken(UIApplication.getInstance());
            //token参数单独控制，只在登录之后添加
            if(!TextUtils.isEmpty(token)){
                params.put("token", token);
            }
            // The signature is computed before the signature key is added, so it covers deviceId,
            // timestamp and, when present, token.
            params.put("signature", getSignTrue(params));
            return params;
        }if(objParams instanceof HashMap){
            // The caller's HashMap is changed in place and returned. Existing deviceId, timestamp
            // and signature entries are overwritten, and token is also overwritten when one is
            // stored.
            Map<String, String> map= (Map<String, String>) objParams;
            map.put("deviceId", UserInfoNewUtil.getDevicesId());
            map.put("timestamp", System.currentTimeMillis()+"");
            String token=UserInfoNewUtil.getToken(UIApplication.getInstance());
            if(!TextUtils.isEmpty(token)){
                map.put("token", token);
            }
            // Here the signature covers the caller's own keys as well as the common ones.
            map.put("signature", getSignTrue(map));

            return map;
        }else{
            // Any other object, including a Map that is not a HashMap, is turned into field data
            // by AppReflectUtil and passed back through this method, which then takes whichever
            // branch fits the result.
            return md5RequestParams(AppReflectUtil.getFieldsInfo(objParams));
        }
    }

    /**
     * 网络请求封装
     * @param url       请求链接
     * @param request    请求参数
     * @param callback  请求回调，为空时使用不做处理的回调
     */
    public static void post(String url, Object request, BaseResponseCallback callback){
        Map<String, String> map = OkGoUtil.md5RequestParams(request);
        // The tag set next is the URL, so OkGo's cancelTag with that URL cancels the pending posts
        // to it.
        PostRequest postRequest = OkGo.<ResponseBean>post(url);
        //tag设置为请求链接
        postRequest.tag(url);
        // Sent as a URL-encoded form body, not as JSON.
        postRequest.upRequestBody(getRequestBody(map));

        if (callback != null) {
            postRequest.execute(callback);
        } else {
            // Without a callback the request still runs, but its reply is dropped: convertResponse
            // returns null without reading the body, onSuccess does nothing, and no net log is
            // written.
            postRequest.execute(new AbsCallback<ResponseBean>() {

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<ResponseBean> response) {
                }

                @Override
                public ResponseBean convertResponse(okhttp3.Response response) throws Throwable {
                    return null;
                }
            });
        }
    }

    private static String getSignTrue(Map<String, String> params) {
        // HttpClientHelper builds the parameter string, and its HMAC-SHA1 digest is Base64-encoded
        // to form the signature value.
        String paramStr = HttpClientHelper.getParamStr(params);
        BASE64Encoder base64Encoder = new BASE64Encoder();
        String hmac = base64Encoder.encode(TripesDesUtils.hmacSHA1(paramStr));
        Log.i(OkGoUtil.class.getSimpleName(), hmac);
        return hmac;
    }

    private static RequestBody getRequestBody(Map<String, String> params) {
        FormBody.Builder formBody = new FormBody.Builder();
        for (Map.Entry<String, String> map : params.entrySet()) {
            String key = map.getKey();
            // Null values are left out, so {a="1", b=null} sends only a=1.
            if (map.getValue() != null) {
                formBody.add(key, map.getValue());
            }
        }
        return formBody.build();
    }

    /**
     * 下载文件方法
     * @param url           文件下载地址
     * @param activity      Activity，用于取消请求
     * @param callback      回调函数
     */
    public static void download(String url, Activity activity, FileCallback callback) {
        // Tagging with the Activity lets all of its downloads be cancelled together through OkGo's
        // tag cancel.
        OkGo.<File>get(url)
                .tag(activity)
                .execute(callback);
    }

}

/*
 * Sets up the shared OkGo HTTP client once at application start and wraps three jobs around it:
 * sending POST requests, streaming file downloads, and turning a parameter map into a form body or
 * a signature string. init must run before post or download, because it attaches the common
 * access_token header, the timeouts, the interceptors, no caching and one retry. The static
 * commonHeaders object is filled during init and handed to OkGo.
 */
package com.almelin.student.view.newpage.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.sdk.okgo.BaseResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.BASE64Encoder;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.utils.HttpClientHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class OkGoWebUtil {
    static HttpHeaders commonHeaders = new HttpHeaders();
    static MediaType JSON = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    public static void init(Application context) {
        Level logLevel = Level.INFO;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // logging interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies, and setColorLevel sends them at INFO.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log request bodies
        loggingInterceptor.setColorLevel(logLevel);                               //log level
        builder.addInterceptor(loggingInterceptor);
        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request before MyInterceptor changes it. Any headers MyInterceptor adds will not
        // appear in the logged request.
        builder.addInterceptor(new MyInterceptor());

        //timeouts
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);           //read the data timeout
        // Read, write and connect each allow 60000 ms, which is 60 seconds.
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        // The token is read once, when init runs, so a token assigned to Const later is not in
        // this header until init runs again.
        commonHeaders.put("access_token",com.almelin.student.view.newpage.been.Const.access_token);
        try {
            OkGo.getInstance().init(context)
                    .addCommonHeaders(commonHeaders)                     // headers added to every request
                    .setOkHttpClient(builder.build())
                    .setCacheMode(CacheMode.NO_CACHE)
                    .setCacheTime(-1)
                    .setRetryCount(1);
        } catch (Exception e) {
            // A setup failure is only printed, and the completion log below still runs.
            e.printStackTrace();
        }
        AppLogUtil.i("OkHttp\u521d\u59cb\u5316\u5b8c\u6bd5");

    }

    /***
     * @desc   Executes the request with the given callback, or with a no-op callback if none is given
     **/

    public static void post(PostRequest<ResponseBean> postRequest, BaseResponseCallback baseResponseCallback){
        if(baseResponseCallback!=null){
            postRequest.execute(baseResponseCallback);
        }else{
            // With no callback given, the request is still sent, but convertResponse returns null
            // and onSuccess does nothing, so the response is thrown away.
            postRequest.execute(new AbsCallback<ResponseBean>() {
                public ResponseBean convertResponse(okhttp3.Response response) throws Throwable {
                    return null;
                }

                public void onSuccess(com.lzy.okgo.model.Response<ResponseBean> response) {
                }

            });
        }


    }
    /**
     * Builds the parameter string with HttpClientHelper.getParamStr, passes it to
     * TripesDesUtils.hmacSHA1, and returns the Base64 text of those bytes.
     */
    private static String getSignTrue(Map map){
        String paraStr= HttpClientHelper.getParamStr(map);
        byte[] desByte= TripesDesUtils.hmacSHA1(paraStr);
        String sigStr= new BASE64Encoder().encode(desByte);
        Log.i(OkGoUtil.class.getSimpleName(),sigStr);
        return sigStr;
    }

    private static RequestBody getRequestBody( Map  map ){
        FormBody.Builder builder =new FormBody.Builder();
        // Entries with a null value are skipped, so the body has no field for that key. A key or
        // value that is not a String throws ClassCastException.
        for(Object entry : map.entrySet()){
            String key=(String)((Map.Entry) entry).getKey();
            String value=null;
            if ( ((Map.Entry) entry).getValue() !=null){
                value= (String) ((Map.Entry) entry).getValue();
                builder.add(key,value);
            }
        }
        return builder.build();
    }


    public static void download( String url, Activity acti , FileCallback callback){
        // Tagging the request with the Activity lets callers cancel it through that Activity, for
        // example when the screen closes.
        OkGo.<File>get(url)
                .tag(acti)// tag used to cancel the request
                .execute( callback);
    }

}

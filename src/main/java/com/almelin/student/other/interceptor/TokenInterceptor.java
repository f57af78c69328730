/*
 * Intercepts each OkHttp response and reads its body to look for the server's token-expired code.
 * On that code it fetches a new token with a separate, signed, synchronous request, stores the
 * token through UserInfoNewUtil and sends the original request again. The body is read into a
 * string once, so a response that is not expired is returned with a body rebuilt from that string.
 * The signature in getNewToken covers the same deviceId, timestamp and optional token values that
 * it sends in the form.
 */
package com.almelin.student.other.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.TokenBean;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.parse.JsonTools;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.BASE64Encoder;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.utils.HttpClientHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

//拦截器
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //这里获取请求返回的数据
        //根据和服务器的约定来判断token过期
        Request request=chain.request().newBuilder().build();
        Response originalResponse = chain.proceed(request);
        MediaType contentType = originalResponse.body().contentType();
        // string() consumes the body, so no later code can read it again; that is why the normal
        // return path rebuilds the body.
        String bodyStr = originalResponse.body().string();
        boolean isTokenExpired=isTokenExpired(bodyStr);
        if(isTokenExpired){//根据和服务端的约定判断token过期
            // A failed refresh returns null, and that null is passed to saveUserToken unchanged.
            String token=getNewToken();
            //保存最新的token
            UserInfoNewUtil.saveUserToken(UIApplication.getInstance(),token);
            //重新构建请求
            Request newRequest=chain.request()
                    .newBuilder()
                    .build();
            //重新请求
            return chain.proceed(newRequest);
        }
        // 响应体已被读取，需用读出的内容重建响应
        return originalResponse.newBuilder()
                .body(ResponseBody.create(contentType, bodyStr))
                .build();
    }

    /**
     * 根据返回结果，判断token是否过期
     * @param json
     * @return
     */
    private boolean isTokenExpired(String json) {
        // Empty bodies, non-JSON text and JSON without responseCode all count as not expired.
        if(!TextUtils.isEmpty(json)){
            JSONObject job;
            try {
                job= JSONObject.parseObject(json);
            } catch (RuntimeException e) {
                return false;
            }
            if(job!=null && job.containsKey("responseCode")){
                // Only the code 1001 marks expiry, and the comparison ignores case.
                if("1001".equalsIgnoreCase(job.getString("responseCode"))){//1001是服务器和客户端约定的token过期的返回码
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 生成请求签名
     * @param params
     * @return
     */
    private static String getSignTrue(Map params){
        // Base64 text of TripesDesUtils.hmacSHA1 applied to the parameter string that
        // HttpClientHelper.getParamStr builds from the map; it is logged under the OkGoUtil tag.
        String token = new BASE64Encoder().encode(
                TripesDesUtils.hmacSHA1(HttpClientHelper.getParamStr(params)));
        Log.i(OkGoUtil.class.getSimpleName(), token);
        return token;
    }

    public String getNewToken() {
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", UserInfoNewUtil.getDevicesId());
        // The timestamp is taken once and reused for the form below, so the signed value and the
        // sent value match.
        params.put("timestamp", System.currentTimeMillis() + "");
        String oldToken = UserInfoNewUtil.getToken(UIApplication.getInstance());
        if (!TextUtils.isEmpty(oldToken))
            params.put("token", oldToken);

        OkHttpClient mOkHttpClient = new OkHttpClient();

        FormBody.Builder bodyBuilder = new FormBody.Builder()
                .add("deviceId", UserInfoNewUtil.getDevicesId())
                .add("timestamp", params.get("timestamp"));
        if (!TextUtils.isEmpty(oldToken))
            bodyBuilder.add("token", oldToken);
        FormBody body = bodyBuilder
                .add("signature", getSignTrue(params))
                .build();
        // post(body) comes after get(), so the request is sent as a POST.
        Request request = new Request.Builder().get().url(UrlConstants.UPDATE_TOKEN).post(body).build();
        Call call = mOkHttpClient.newCall(request);
        Response response = null;
        try {
            // execute blocks the interceptor's thread until the refresh call completes.
            response = call.execute();
            String json = response.body().string();
            ResponseBean tokenBean = JsonTools.getBean(json, ResponseBean.class);
            TokenBean data = tokenBean.getData(TokenBean.class);
            if (data != null) {
                return data.getToken();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the call throws an IOException or the response carries no token data.
        return null;
    }

}

// Stand-in for OkGo 3 (com.lzy.okgo): reads a response body as a string.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

/**
 * 把响应体读成字符串（按响应的字符集），没有响应体时为 null。
 */
public class StringConvert {

    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        return body.string();
    }
}

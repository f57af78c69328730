// Stand-in for OkGo 3 (com.lzy.okgo): a POST request with form params or a given body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * POST 请求：请求体是 upRequestBody 给出的 body，没给时是 params 组成的表单。
 * 链式方法返回原始类型 PostRequest，这样 OkGo.post(url)...params(...) 可直接当作 PostRequest&lt;ResponseBean&gt; 传递。
 */
public class PostRequest<T> extends Request<T> {

    private final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
    private RequestBody mRequestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public PostRequest upRequestBody(RequestBody requestBody) {
        mRequestBody = requestBody;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder method(okhttp3.Request.Builder builder) {
        RequestBody body = mRequestBody;
        // In this stub the params only form a url-encoded form; OkGo also builds a multipart body
        // when files are added.
        if (body == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            body = form.build();
        }
        return builder.post(body);
    }
}

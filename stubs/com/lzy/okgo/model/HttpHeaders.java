// Stand-in for OkGo 3 (com.lzy.okgo): a set of request headers.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * 请求头集合，按加入顺序保存。
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }
}

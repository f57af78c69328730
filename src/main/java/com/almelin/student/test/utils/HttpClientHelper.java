/*
 * Builds the parameter string that gets signed: non-null entries are sorted by key in a TreeMap
 * and joined as key=value with '&'.
 */
package com.almelin.student.test.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名的参数串：key 升序，"key=value" 用 '&' 连接，值为 null 的跳过。
 */
public class HttpClientHelper {

    public static String getParamStr(Map<?, ?> params) {
        TreeMap<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                // Keys are compared as strings, case-sensitively. For {b=2, a=1, c=null} the
                // result is "a=1&b=2". Two keys with the same string form keep the later value,
                // and an empty map gives "".
                sorted.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}

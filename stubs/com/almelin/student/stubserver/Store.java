// Stand-in for the app's server: its in-memory store, seeded from seed.json beside this class.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 服务端替身的内存库：seed.json 的顶层键是一张张表（JSON 数组，元素是对象），
 * 另有 "app" 放零散的设置。字段都是明文，需要加密的字段在作答时才加密。
 * 各接口在锁（本对象）内读写，测试也可以直接读写这里的表。
 */
public class Store {
    private final JSONObject mRoot;
    private long mNextNo;

    private Store(JSONObject root) {
        mRoot = root;
        mNextNo = root.getJSONObject("app").getLongValue("firstNewNo");
    }

    /**
     * Each start reloads seed.json from the class path, so changes made through the endpoints last
     * only until the server stops.
     */
    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new Store(JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), Feature.OrderedField));
        }
    }

    /** 一张表；种子里没有时建一张空表 */
    public JSONArray table(String name) {
        JSONArray table = mRoot.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            mRoot.put(name, table);
        }
        return table;
    }

    /** 零散设置 */
    public JSONObject app() {
        return mRoot.getJSONObject("app");
    }

    /** 表中 key 字段（按字符串比）等于 value 的第一行，没有时 null */
    public JSONObject find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        String text = String.valueOf(value);
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (text.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    /** 表中 key 字段等于 value 的所有行 */
    public JSONArray filter(String table, String key, Object value) {
        JSONArray out = new JSONArray();
        String text = String.valueOf(value);
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (text.equals(row.getString(key))) {
                out.add(row);
            }
        }
        return out;
    }

    public JSONObject user(String phone) {
        return find("users", "phone", phone);
    }

    /** 新记录的编号（订单号、地址 id 等），整个库内不重复 */
    public String nextNo() {
        return String.valueOf(mNextNo++);
    }
}

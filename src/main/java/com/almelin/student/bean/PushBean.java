/*
 * Models a push message with a title, content, a jump link, a type string and a free-form payload.
 * The payload is kept as an Object and converted only when asked for. getData and getArrayData
 * take the payload's toString text and pass it to JsonTools. They return null when the payload is
 * absent or prints as empty text.
 */
package com.almelin.student.bean;

import android.text.TextUtils;

import com.almelin.student.other.Utils.parse.JsonTools;

import java.io.Serializable;
import java.util.List;

public class PushBean implements Serializable {

    private String push_title; //通知标题
    private String push_content; //通知内容
    private String open_url; //跳转链接

    private String push_type; //推送类型
    /**
     * Typed as Object so the payload can arrive in any shape; the two typed getters rely only on
     * its toString form.
     */
    private Object push_data; //推送数据,JSON形式

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getPush_type() {
        return push_type;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public Object getPush_data() {
        return push_data;
    }

    public void setPush_data(Object push_data) {
        this.push_data = push_data;
    }

    /**
     * Both null and empty-text payloads return null before any parsing, so callers must check for
     * null; anything else is parsed as a single classOfT.
     */
    public <T> T getData(Class<T> classOfT) {
        if (getPush_data() != null && !TextUtils.isEmpty(getPush_data().toString())) {
            return JsonTools.getBean(getPush_data().toString(), classOfT);
        } else {
            return null;
        }
    }

    /**
     * Uses the same guard as getData but asks JsonTools for a list of classOfT, so the payload
     * text is expected to be an array rather than an object.
     */
    public <T> List<T> getArrayData(Class<T> classOfT) {
        if (getPush_data() != null && !TextUtils.isEmpty(getPush_data().toString())) {
            return JsonTools.getBeanList(getPush_data().toString(), classOfT);
        } else {
            return null;
        }
    }

}

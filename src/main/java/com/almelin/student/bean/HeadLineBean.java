/*
 * Holds one headline row and implements Serializable so it can travel in an Intent; all four
 * fields are strings, which serialize directly.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * 头条资讯列表的一项；点开详情时经 Intent 传递
 */
public class HeadLineBean implements Serializable {
    private String id;  // 资讯 id
    private String title;  // 标题
    /**
     * Kept as a string millisecond timestamp; parse it to a long before formatting.
     */
    private String date;  // 发布时间（毫秒时间戳）
    /**
     * A string count, shown as is.
     */
    private String clicknum;  // 阅读量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClicknum() {
        return clicknum;
    }

    public void setClicknum(String clicknum) {
        this.clicknum = clicknum;
    }

    /**
     * Prints every field in declaration order; a null field appears as "null".
     */
    @Override
    public String toString() {
        return "HeadLineBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", clicknum='" + clicknum + '\'' +
                '}';
    }
}

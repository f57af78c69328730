/*
 * Holds one article body as an HTML string, with no parsing here.
 */
package com.almelin.student.bean;

/**
 * 资讯详情
 */
public class NewsInfoBean {
    private String content;  // 正文 html

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

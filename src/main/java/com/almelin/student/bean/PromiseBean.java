/*
 * Holds one intro item as three display strings, passed through plain accessors without conversion
 * or checks.
 */
package com.almelin.student.bean;

/**
 * 首页产品介绍的一项：图标、标题与内容
 */
public class PromiseBean {
    private String icon;  // 图标
    private String title;  // 标题
    private String content;  // 内容

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Holds one goods row for the order detail page and implements Serializable so it can be put into
 * an Intent. Every field is a String or a boolean, and both serialize directly.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * 订单详情页的一行商品；举报/反馈时经 Intent 传递
 */
public class OrderDesBean implements Serializable {
    private String title;  // 标题
    private String remarks;  // 简介
    private String icon;  // 封面
    private String amount;  // 金额
    private boolean isClass;  // 是否为课程
    /**
     * Set only through its setter; no constructor takes it.
     */
    private String sourcesNo;  // 课程编号
    private String contentType;  // 内容类型
    private String eventType;  // 举报或反馈类型

    /**
     * The no-arg constructor leaves every field null or false for the setters to fill.
     */
    public OrderDesBean() {
    }

    /**
     * Fills the five display fields only; sourcesNo, contentType and eventType stay null until
     * their setters are called.
     */
    public OrderDesBean(String title, String remarks, String icon, String amount, boolean isClass) {
        this.title = title;
        this.remarks = remarks;
        this.icon = icon;
        this.amount = amount;
        this.isClass = isClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Defaults to false when the no-arg constructor is used.
     */
    public boolean isClass() {
        return isClass;
    }

    public void setClass(boolean isClass) {
        this.isClass = isClass;
    }

    public String getSourcesNo() {
        return sourcesNo;
    }

    public void setSourcesNo(String sourcesNo) {
        this.sourcesNo = sourcesNo;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}

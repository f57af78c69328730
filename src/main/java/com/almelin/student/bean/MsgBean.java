/*
 * Holds one message row as five strings copied through plain accessors.
 */
package com.almelin.student.bean;

/**
 * 我的消息列表的一项；noticeState 为消息状态
 */
public class MsgBean {
    private String id;  // 消息 id
    private String title;  // 标题
    private String content;  // 内容
    /**
     * A millisecond timestamp as text; parse it to a long before formatting.
     */
    private String date;  // 时间（毫秒时间戳）
    /**
     * A string, so compare it with equals, e.g. "3".equals(getNoticeState()), rather than as an
     * int; nothing here limits it to the listed values.
     */
    private String noticeState;  // 消息状态 0/1/3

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNoticeState() {
        return noticeState;
    }

    public void setNoticeState(String noticeState) {
        this.noticeState = noticeState;
    }
}

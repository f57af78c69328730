/*
 * Holds a generated share link and its generation timestamp, both as strings passed through
 * unchanged.
 */
package com.almelin.student.bean;

/**
 * 生成的分销分享链接
 */
public class DistributionsUrlBean {
    private String url;  // 分享链接
    /**
     * Stored as a string; parse it before comparing times.
     */
    private String timeStamp;  // 生成时间戳

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

/*
 * Holds one banner entry as two strings, the image address and the address to open, with plain
 * getters and setters and no checks.
 */
package com.almelin.student.test.json.bean;

/**
 * 首页轮播图的一项：图片与点击后打开的网页
 */
public class BannerBean {
    private String bannerUrl;  // 图片地址
    private String targetUrl;  // 跳转地址

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}

/*
 * Pairs a banner image address with the teacher id it belongs to; both are strings passed through
 * unchanged.
 */
package com.almelin.student.bean;

/**
 * 名师轮播图的一项
 */
public class PpBannerBean {
    private String bannerUrl;  // 图片地址
    private String teacherId;  // 老师 id

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}

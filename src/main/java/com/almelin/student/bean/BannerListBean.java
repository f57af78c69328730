/*
 * Holds the data for one banner: title, sort key, start and end times, image and action addresses,
 * and sharing options. It implements Serializable, so a whole banner can be placed in an Intent
 * extra or Bundle. Every field is a String that defaults to null, including the sort key, the
 * times and the share flag. Ordering, time comparisons and the share check are therefore left to
 * callers, who must parse these values and handle null.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class BannerListBean implements Serializable{

    private String bannerTitle;
    /**
     * bannerSort is text, so sorting on it compares strings: "10" comes before "9" unless the
     * caller parses it as a number first.
     */
    private String bannerSort;

    private String bannerBeginTime;
    private String bannerEndTime;

    private String bannerImageUrl;
    private String bannerActUrl;

    /**
     * bannerIsShare is a String rather than a boolean. The three share fields after it are
     * separate values and may be null whatever it holds.
     */
    private String bannerIsShare;
    private String bannerShareTitle;
    private String bannerShareContent;
    private String bannerShareImgUrl;

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerSort() {
        return bannerSort;
    }

    public void setBannerSort(String bannerSort) {
        this.bannerSort = bannerSort;
    }

    public String getBannerBeginTime() {
        return bannerBeginTime;
    }

    public void setBannerBeginTime(String bannerBeginTime) {
        this.bannerBeginTime = bannerBeginTime;
    }

    public String getBannerEndTime() {
        return bannerEndTime;
    }

    public void setBannerEndTime(String bannerEndTime) {
        this.bannerEndTime = bannerEndTime;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getBannerActUrl() {
        return bannerActUrl;
    }

    public void setBannerActUrl(String bannerActUrl) {
        this.bannerActUrl = bannerActUrl;
    }

    public String getBannerIsShare() {
        return bannerIsShare;
    }

    public void setBannerIsShare(String bannerIsShare) {
        this.bannerIsShare = bannerIsShare;
    }

    public String getBannerShareTitle() {
        return bannerShareTitle;
    }

    public void setBannerShareTitle(String bannerShareTitle) {
        this.bannerShareTitle = bannerShareTitle;
    }

    public String getBannerShareContent() {
        return bannerShareContent;
    }

    public void setBannerShareContent(String bannerShareContent) {
        this.bannerShareContent = bannerShareContent;
    }

    public String getBannerShareImgUrl() {
        return bannerShareImgUrl;
    }

    public void setBannerShareImgUrl(String bannerShareImgUrl) {
        this.bannerShareImgUrl = bannerShareImgUrl;
    }

}

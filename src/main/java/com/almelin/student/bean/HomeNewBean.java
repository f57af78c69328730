/*
 * Bundles the data for one home screen: the home type, purchased and unpurchased course sections,
 * a product list, news entries with their H5 link, promise images and a speak list. NoPayListBean
 * nests the unpurchased section's course detail and banners. The classes only store references and
 * do no checks, so which sections are filled for a given homeType is decided by whoever builds the
 * bean.
 */
package com.almelin.student.bean;

import java.util.List;

public class HomeNewBean {

    private int homeType;  // 首页类型 0 已购首页 1,未购首页
    /**
     * A primitive int, so an absent count reads as 0 rather than null.
     */
    private int noPayListCount;  // 未购数量
    /**
     * Callers should expect either this or noPayList to be null, because nothing here guarantees
     * that both sections are filled.
     */
    private PayListBean payList;   // 已购课程
    private String appNewsH5url;   // 动态h5链接
    private NoPayListBean noPayList;  // 未购课程
    private List<ProductListBean> product;  // 产品列表
    private List<OpenListBean> appNews;  // 动态列表
    private List<PromiseBean> promise; // 产品介绍图片地址和标题

    public List<PromiseBean> getPromise() {
        return promise;
    }

    public void setPromise(List<PromiseBean> promise) {
        this.promise = promise;
    }

    /**
     * Declared mid-class next to its accessors; placement has no effect on behaviour.
     */
    private List<HomeIntroBean> speakList; // 说一下集合

    public List<HomeIntroBean> getSpeakList() {
        return speakList;
    }

    public void setSpeakList(List<HomeIntroBean> speakList) {
        this.speakList = speakList;
    }

    public int getNoPayListCount() {
        return noPayListCount;
    }

    public void setNoPayListCount(int noPayListCount) {
        this.noPayListCount = noPayListCount;
    }

    public PayListBean getPayList() {
        return payList;
    }

    public void setPayList(PayListBean payList) {
        this.payList = payList;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public NoPayListBean getNoPayList() {
        return noPayList;
    }

    public void setNoPayList(NoPayListBean noPayList) {
        this.noPayList = noPayList;
    }

    public List<ProductListBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductListBean> product) {
        this.product = product;
    }

    public List<OpenListBean> getAppNews() {
        return appNews;
    }

    public void setAppNews(List<OpenListBean> appNews) {
        this.appNews = appNews;
    }

    public String getAppNewsH5url() {
        return appNewsH5url;
    }

    public void setAppNewsH5url(String appNewsH5url) {
        this.appNewsH5url = appNewsH5url;
    }


    /**
     * Static and not Serializable, like the outer class, so neither can be written with Java
     * serialization.
     */
    public static class NoPayListBean {

        /**
         * Holds a single detail object, not a list; it may be null when the section carries no
         * course.
         */
        private CouresDetailBean classExList;

        private List<BannerListBean> banner;  // 轮播条图号

        public CouresDetailBean getClassExList() {
            return classExList;
        }

        public void setClassExList(CouresDetailBean classExList) {
            this.classExList = classExList;
        }

        public List<BannerListBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerListBean> banner) {
            this.banner = banner;
        }


    }
}

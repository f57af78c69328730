/*
 * Holds one product listing entry: its title, category, video link, image address and video
 * length, all set and read through plain accessors.
 */
package com.almelin.student.bean;

public class ProductListBean {

    private String productTitle;   //商品标题
    private String productSort;    //分类
    private String productTvUrl;   //链接
    private String productImgUrl;  //图片地址
    /**
     * An int rather than a String, so an unset or missing length reads as 0 instead of null.
     */
    private int productTvTime;   //视频时长

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductSort() {
        return productSort;
    }

    public void setProductSort(String productSort) {
        this.productSort = productSort;
    }

    public String getProductTvUrl() {
        return productTvUrl;
    }

    public void setProductTvUrl(String productTvUrl) {
        this.productTvUrl = productTvUrl;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public int getProductTvTime() {
        return productTvTime;
    }

    public void setProductTvTime(int productTvTime) {
        this.productTvTime = productTvTime;
    }
}

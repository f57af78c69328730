/*
 * Holds one product detail as four string fields with plain getters and setters. The class does no
 * decoding, so each value comes back exactly as it was stored.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 商品详情；字段为 3DES 加密
 */
public class DetailsBeen {
    private String name;  // 名称
    private String img;  // 图片
    /**
     * This is text, not a number, so showing or comparing it needs parsing by the caller.
     */
    private String priceLs;  // 价格
    private String introduce;  // 介绍

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPriceLs() {
        return priceLs;
    }

    public void setPriceLs(String priceLs) {
        this.priceLs = priceLs;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}

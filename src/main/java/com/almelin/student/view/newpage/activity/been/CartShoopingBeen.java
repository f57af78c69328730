/*
 * Holds one shopping-cart line as plain string fields with getters and setters. Nothing is parsed
 * or checked here, so the price and quantity stay as the text they were set to, and any arithmetic
 * on them must parse them first.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 购物车中的一件商品；字段为 3DES 加密
 */
public class CartShoopingBeen {
    private String goodId;  // 商品 id
    private String goodName;  // 商品名称
    private String goodImg;  // 商品图片
    /**
     * This is a String like every other field, so a caller that totals a cart must parse it and
     * handle a null or non-numeric value itself.
     */
    private String goodPriceLs;  // 单价
    private String goodNum;  // 数量
    private String shopNo;  // 店铺编号

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public void setGoodImg(String goodImg) {
        this.goodImg = goodImg;
    }

    public String getGoodPriceLs() {
        return goodPriceLs;
    }

    public void setGoodPriceLs(String goodPriceLs) {
        this.goodPriceLs = goodPriceLs;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
}

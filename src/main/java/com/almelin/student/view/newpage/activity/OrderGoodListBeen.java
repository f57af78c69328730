/*
 * Plain holder for one line item of a delivery order, with getters and setters only.
 */
package com.almelin.student.view.newpage.activity;

/**
 * 外卖订单中的一件商品
 */
public class OrderGoodListBeen {
    private String goodId;  // 商品 id
    private String goodName;  // 商品名称
    private String goodImg;  // 商品图片
    /**
     * Price is text while quantity is an int, so a line total needs parsing first: price "12.5"
     * with goodNum 2 gives 25.0. goodNum is 0 when unset.
     */
    private String goodPrice;  // 单价
    private int goodNum;  // 数量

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

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }
}

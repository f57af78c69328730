/*
 * Pairs a product id with a quantity, both as strings, so an order line carries its quantity as
 * text rather than as an int.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 下单时提交的一件商品及数量
 */
public class GoodsBeen {
    private String goodId;  // 商品 id
    private String goodNum;  // 数量

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }
}

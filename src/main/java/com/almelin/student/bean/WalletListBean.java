/*
 * Data holder for one wallet record. Year, time, amount, description and channel are Strings, and
 * only the goods type is a boxed Integer.
 */
package com.almelin.student.bean;

/**
 * 钱包充值/消费记录；orderGoodsType 为空时是外卖订单，3001 为视频购买
 */
public class WalletListBean {
    private String orderYearh;  // 年份
    private String orderTimes;  // 时间
    private String orderAmount;  // 金额
    private String orderDes;  // 说明
    private String orderChannelCode;  // 渠道
    /**
     * Boxed Integer, so an absent value stays null; null-check it or use equals, because comparing
     * getOrderGoodsType() with an int unboxes it and throws NullPointerException on null.
     */
    private Integer orderGoodsType;  // 商品类型

    public String getOrderYearh() {
        return orderYearh;
    }

    public void setOrderYearh(String orderYearh) {
        this.orderYearh = orderYearh;
    }

    public String getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(String orderTimes) {
        this.orderTimes = orderTimes;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getOrderChannelCode() {
        return orderChannelCode;
    }

    public void setOrderChannelCode(String orderChannelCode) {
        this.orderChannelCode = orderChannelCode;
    }

    public Integer getOrderGoodsType() {
        return orderGoodsType;
    }

    public void setOrderGoodsType(Integer orderGoodsType) {
        this.orderGoodsType = orderGoodsType;
    }
}

/*
 * Holds one order within a settlement as three strings, which the daily detail adapter shows after
 * fixed labels.
 */
package com.almelin.student.view.newpage.activity.business.bean;

/**
 * 一天结算中的一笔订单
 */
public class FinanceOrderBean {
    private String orderNo;  // 订单号
    private String orderCreateTime;  // 下单时间
    /**
     * This is text, so the adapter prints it directly after the currency sign without formatting.
     */
    private String orderAmount;  // 金额

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}

/*
 * Holds one order as shown on the station side: the shop that sold it and how to reach it, the
 * buyer and the station head, where and when it goes, what it costs and what is in it. Each getter
 * returns what its setter stored; unset fields read as null and nothing is derived or validated.
 */
package com.almelin.student.view.newpage.activity.business.bean;

import com.almelin.student.view.newpage.activity.OrderGoodListBeen;

import java.util.List;

/**
 * 站点订单
 */
public class StationBean {
    private String shopName;  // 店铺名称
    private String shopImg;  // 店铺图片
    private String shopTel;  // 店铺电话
    /**
     * Delivery status is an opaque string whose values are not defined in this class, so compare
     * it only against the codes the server sends.
     */
    private String psStatus;  // 配送状态
    private String orderRemark;  // 订单备注
    private String orderAddress;  // 配送地址
    private String orderCreateTime;  // 下单时间
    private String orderPayTime;  // 支付时间
    /**
     * The pickup code is kept as text, so leading zeros or letters survive.
     */
    private String pickCode;  // 收货码
    /**
     * The total is text, not a number: it is shown as given and must be parsed before any
     * arithmetic.
     */
    private String orderAmount;  // 订单总价
    private String userTel;  // 用户电话
    private String zzTel;  // 站长电话
    /**
     * The goods list is stored by reference and reads as null when none was set.
     */
    private List<OrderGoodListBeen> orderGoodList;  // 订单商品

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopTel() {
        return shopTel;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public String getPsStatus() {
        return psStatus;
    }

    public void setPsStatus(String psStatus) {
        this.psStatus = psStatus;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getZzTel() {
        return zzTel;
    }

    public void setZzTel(String zzTel) {
        this.zzTel = zzTel;
    }

    public List<OrderGoodListBeen> getOrderGoodList() {
        return orderGoodList;
    }

    public void setOrderGoodList(List<OrderGoodListBeen> orderGoodList) {
        this.orderGoodList = orderGoodList;
    }
}

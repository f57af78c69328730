/*
 * Mirrors one delivery order as a flat set of text fields plus its list of goods, with a getter
 * and setter per field and no logic of its own. Nothing is converted on set or get, so every
 * amount, phone and status stays exactly as assigned. Any arithmetic or comparison is left to the
 * screens that read it. Unset fields stay null, including the goods list.
 */
package com.almelin.student.view.newpage.activity;

import java.util.List;

/**
 * 外卖订单（用户、骑手、商家订单列表共用）。
 * 金额、电话等保持接口原样的字符串；psStatus、payStatus 为中文状态文本，isQsqd 为 "true" 时骑手已抢单。
 */
public class MyOrderListBeen {
    /**
     * Two independent order numbers are kept side by side; nothing here links them or derives one
     * from the other.
     */
    private String orderNo;  // 订单号
    private String dayOrderNo;  // 今日单号
    private String shopName;  // 店铺名称
    private String shopImg;  // 店铺图片
    private String shopTel;  // 店铺电话
    /**
     * Both statuses are display text rather than codes, so any branch on them has to compare whole
     * strings with equals and must allow for a null value.
     */
    private String psStatus;  // 配送状态
    private String payStatus;  // 支付状态
    /**
     * Held as a String, not a boolean; test it with "true".equals(isQsqd) so that null or any
     * other text counts as not grabbed.
     */
    private String isQsqd;  // 是否已抢单
    private String orderRemark;  // 订单备注
    private String refundRemark;  // 退款说明
    private String orderAddress;  // 配送地址
    private String orderCreateTime;  // 下单时间
    private String pickCode;  // 收货码
    /**
     * Amount fields are strings. To add or compare them, parse them first, preferably with
     * BigDecimal so that 0.1 plus 0.2 sums to exactly 0.3 instead of a rounded double. Expect null
     * or empty text when a field was not sent.
     */
    private String goodsAmount;  // 商品总额
    private String disAmount;  // 优惠金额
    private String psAmount;  // 配送费
    private String dbf;  // 打包费
    private String commissionAmount;  // 佣金
    private String bdsrAmount;  // 本单收入
    private String orderAmount;  // 订单总额
    /**
     * Four separate phone numbers, one per party, each of which may be null on its own; pick the
     * one that matches the role viewing the order.
     */
    private String userTel;  // 用户电话
    private String shrTel;  // 收货人电话
    private String psyTel;  // 配送员电话
    private String zzTel;  // 站长电话
    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through here; the getter returns null until it is set.
     */
    private List<OrderGoodListBeen> orderGoodList;  // 订单商品

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDayOrderNo() {
        return dayOrderNo;
    }

    public void setDayOrderNo(String dayOrderNo) {
        this.dayOrderNo = dayOrderNo;
    }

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

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getIsQsqd() {
        return isQsqd;
    }

    public void setIsQsqd(String isQsqd) {
        this.isQsqd = isQsqd;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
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

    public String getPickCode() {
        return pickCode;
    }

    public void setPickCode(String pickCode) {
        this.pickCode = pickCode;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getDisAmount() {
        return disAmount;
    }

    public void setDisAmount(String disAmount) {
        this.disAmount = disAmount;
    }

    public String getPsAmount() {
        return psAmount;
    }

    public void setPsAmount(String psAmount) {
        this.psAmount = psAmount;
    }

    public String getDbf() {
        return dbf;
    }

    public void setDbf(String dbf) {
        this.dbf = dbf;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getBdsrAmount() {
        return bdsrAmount;
    }

    public void setBdsrAmount(String bdsrAmount) {
        this.bdsrAmount = bdsrAmount;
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

    public String getShrTel() {
        return shrTel;
    }

    public void setShrTel(String shrTel) {
        this.shrTel = shrTel;
    }

    public String getPsyTel() {
        return psyTel;
    }

    public void setPsyTel(String psyTel) {
        this.psyTel = psyTel;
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

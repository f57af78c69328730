/*
 * Carries the result of one exchange order: the goods' id, picture, title and value, the order id,
 * plus procedure, coupon code, account and deadline strings. It is a plain Serializable holder
 * with a getter and setter for each field and no logic of its own.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives the stream version from the class shape, so
 * adding or changing fields alters the id that earlier serialized copies carry.
 */
public class ExChangeResultBean implements Serializable{

    private String goodsId;
    private String goodsPic;
    private String goodsTitle;
    /**
     * goodsValue and orderId are primitive ints, so an unset value reads as 0, whereas each unset
     * String field reads as null.
     */
    private int goodsValue;
    private int orderId;
    private String procedure;
    private String couponCode;
    private String account;
    private String deadLine;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public int getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(int goodsValue) {
        this.goodsValue = goodsValue;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getProcedure() {
        return procedure;
    }

    public void setProcedure(String procedure) {
        this.procedure = procedure;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }
}

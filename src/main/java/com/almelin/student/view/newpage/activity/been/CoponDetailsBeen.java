/*
 * Holds one coupon as an int id, a name and a double amount. Unlike the string-typed coupon entry,
 * the amount here is numeric, so an unset amount reads as 0.0 and an unset id as 0.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 优惠券（领取结果，或下单时自动抵扣的一张）
 */
public class CoponDetailsBeen {
    private int id;  // 优惠券 id
    private String name;  // 名称
    private double price;  // 抵扣金额

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

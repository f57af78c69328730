/*
 * Cart screen data: a list of ClassBeen entries and the cart total, which is kept as a String with
 * no parsing or arithmetic done here.
 */
package com.almelin.student.view.newpage.activity.been;

import java.util.List;

/**
 *  购物车界面的实体类
 */
public class ClassTwoBeen {
    private List<ClassBeen> list;
    private String cartTotalAmount;

    public List<ClassBeen> getList() {
        return list;
    }

    public void setList(List<ClassBeen> list) {
        this.list = list;
    }

    public String getCartTotalAmount() {
        return cartTotalAmount;
    }

    public void setCartTotalAmount(String cartTotalAmount) {
        this.cartTotalAmount = cartTotalAmount;
    }
}

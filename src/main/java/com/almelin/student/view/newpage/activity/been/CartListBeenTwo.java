/*
 * Groups cart goods by shop: one shop name and the list of that shop's items, stored and returned
 * as given without copying.
 */
package com.almelin.student.view.newpage.activity.been;

import java.util.List;

/**
 * 购物车：一个店铺及其中的商品
 */
public class CartListBeenTwo {
    private String shopName;  // 店铺名称（3DES 加密）
    private List<CartShoopingBeen> goodsList;  // 商品

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<CartShoopingBeen> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartShoopingBeen> goodsList) {
        this.goodsList = goodsList;
    }
}

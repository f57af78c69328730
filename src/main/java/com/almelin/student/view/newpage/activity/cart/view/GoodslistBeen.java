/*
 * One cart good in the flat form the cart page receives: its ids, size id, bought count, numeric
 * price, name and picture, each stored as set.
 */
package com.almelin.student.view.newpage.activity.cart.view;

/**
 * 购物车里的一件商品（CartListBeen 的 goods_list 项）
 */
public class GoodslistBeen {

    /**
     * Left at 0 when the bean is built by CartPresenter, which never sets it.
     */
    private int cart_id;
    private int goods_id;
    /**
     * Stays null when the bean is built by CartPresenter.
     */
    private String goods_size_id;
    private int buy_num;
    /**
     * A double; CartPresenter parses it from decoded text, so "12.5" becomes 12.5.
     */
    private double price;
    private String name;
    private String size_image;

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_size_id() {
        return goods_size_id;
    }

    public void setGoods_size_id(String goods_size_id) {
        this.goods_size_id = goods_size_id;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize_image() {
        return size_image;
    }

    public void setSize_image(String size_image) {
        this.size_image = size_image;
    }
}

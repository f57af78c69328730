/*
 * Holds one product row made of six string fields and one int, choosenumber. The int defaults to 0
 * until it is set, and the strings stay null until they are set.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 店铺分类下的商品；接口字段为 3DES 加密，choosenumber 为本地选购数量
 */
public class GoodsListBeen {
    private String id;  // 商品 id
    private String name;  // 名称
    private String img;  // 图片
    private String priceLs;  // 价格
    private String monthSales;  // 月销量
    /**
     * This is a String, separate from the int choosenumber. Nothing here keeps the two in sync, so
     * whoever updates one must reconcile the other.
     */
    private String cartGoodsNum;  // 购物车中的数量
    /**
     * This is an int rather than text, so it can be incremented directly; a freshly created object
     * starts at 0.
     */
    private int choosenumber;  // 选购数量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPriceLs() {
        return priceLs;
    }

    public void setPriceLs(String priceLs) {
        this.priceLs = priceLs;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    public String getCartGoodsNum() {
        return cartGoodsNum;
    }

    public void setCartGoodsNum(String cartGoodsNum) {
        this.cartGoodsNum = cartGoodsNum;
    }

    public int getChoosenumber() {
        return choosenumber;
    }

    public void setChoosenumber(int choosenumber) {
        this.choosenumber = choosenumber;
    }
}

/*
 * Plain data holder for three string flags, reachable only through its getters and setters, which
 * store and return values unchanged; any field never set stays null.
 */
package com.almelin.student.view.newpage.been;

public class IsShopBeen {

    private String exeFir;
    private String isShop;
    private String hasNewOrder;

    public String getExeFir() {
        return exeFir;
    }

    public void setExeFir(String exeFir) {
        this.exeFir = exeFir;
    }

    public String getIsShop() {
        return isShop;
    }

    public void setIsShop(String isShop) {
        this.isShop = isShop;
    }

    public String getHasNewOrder() {
        return hasNewOrder;
    }

    public void setHasNewOrder(String hasNewOrder) {
        this.hasNewOrder = hasNewOrder;
    }
}

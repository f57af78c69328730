/*
 * Shop record with a boolean collection flag and six string fields, each exposed through a plain
 * getter and setter with no validation or conversion.
 */
package com.almelin.student.view.newpage.been;

/**
 * 店铺实体类
 */
public class MainBusinessBeen {

    /**
     * Defaults to false until setCollection is called; isCollection is its boolean-style getter.
     */
    private boolean collection;
    /**
     * Every string field stays null until its setter runs, so readers must handle null.
     */
    private String psf;
    private String qsf;
    private String openStatus;
    private String shopIcon;
    private String shopNo;
    private String shopName;

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public String getPsf() {
        return psf;
    }

    public void setPsf(String psf) {
        this.psf = psf;
    }

    public String getQsf() {
        return qsf;
    }

    public void setQsf(String qsf) {
        this.qsf = qsf;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

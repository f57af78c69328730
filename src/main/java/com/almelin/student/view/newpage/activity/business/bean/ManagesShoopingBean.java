/*
 * Holds one product as the store manages it, with every field kept as a string. The add-or-edit
 * form reads it to prefill its inputs and to preselect the spinner's category.
 */
package com.almelin.student.view.newpage.activity.business.bean;

/**
 * 商家管理的商品；status "0" 为下架
 */
public class ManagesShoopingBean {
    private String id;  // 商品 id
    private String name;  // 名称
    private String img;  // 图片
    private String priceLs;  // 价格
    /**
     * The form treats any value other than "0", null included, as on sale.
     */
    private String status;  // 状态
    /**
     * The form matches this against category ids to preselect the spinner, so it must hold an id,
     * not a name.
     */
    private String type;  // 分类 id
    /**
     * Shown in the original-price field; the form saves it back as typed, with no check against
     * priceLs.
     */
    private String priceJ;  // 原价
    private String unit;  // 单位
    private String stock;  // 库存
    private String sort;  // 排序
    private String introduce;  // 介绍
    /**
     * Only the exact string "1" counts as recommended in the form; null or any other value reads
     * as not recommended.
     */
    private String isJptj;  // 是否平台推荐 "1" 是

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPriceJ() {
        return priceJ;
    }

    public void setPriceJ(String priceJ) {
        this.priceJ = priceJ;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIsJptj() {
        return isJptj;
    }

    public void setIsJptj(String isJptj) {
        this.isJptj = isJptj;
    }
}

package com.almelin.student.view.newpage.activity.business.bean;

/**
 * 商家管理的商品；status "0" 为下架
 */
public class ManagesShoopingBean {
    private String id;  // 商品 id
    private String name;  // 名称
    private String img;  // 图片
    private String priceLs;  // 价格
    private String status;  // 状态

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
}

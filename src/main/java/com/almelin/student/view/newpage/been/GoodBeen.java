/*
 * A plain holder for a recommended product's name and image address, read and written only through
 * its getters and setters.
 */
package com.almelin.student.view.newpage.been;

/**
 * 店铺推荐商品列表的一项；字段为 3DES 加密
 */
public class GoodBeen {
    private String name;  // 商品名称
    private String img;  // 商品图片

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
}

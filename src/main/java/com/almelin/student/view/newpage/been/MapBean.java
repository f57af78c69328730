/*
 * A plain holder for one image address, with a getter and a setter.
 */
package com.almelin.student.view.newpage.been;

/**
 * 订单配送地图的一项
 */
public class MapBean {
    private String img;  // 图片地址

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

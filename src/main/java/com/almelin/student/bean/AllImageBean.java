/*
 * Holds one image address string as an element of image lists.
 */
package com.almelin.student.bean;

/**
 * 图片列表里的一张图片（地址）
 */
public class AllImageBean {
    private String img;  // 图片地址

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

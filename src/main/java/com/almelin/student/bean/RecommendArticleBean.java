/*
 * Mixes two styles: six public fields that are read and written directly, and four private fields
 * behind accessors, including a list of AllImageBean images.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * 同城信息（文章）列表的一项；title 为 3DES 加密
 */
public class RecommendArticleBean {
    public String id;
    /**
     * Holds the encrypted value; nothing in this class decrypts it.
     */
    public String title;
    public String author;
    public String clickNum;
    public String zanNum;
    public String score;
    private String address;  // 地址
    /**
     * May be null when unset; the getter returns this same list reference.
     */
    private List<AllImageBean> imgs;  // 图片
    private String phone;  // 联系电话
    private String content;  // 内容

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<AllImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<AllImageBean> imgs) {
        this.imgs = imgs;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

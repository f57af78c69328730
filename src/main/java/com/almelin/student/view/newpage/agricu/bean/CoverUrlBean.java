/*
 * Holds one picture reference in t_img_url, with a plain getter and setter.
 */
package com.almelin.student.view.newpage.agricu.bean;

/**
 * 同城信息的一张图片；t_img_url 为图片地址（或文件名）
 */
public class CoverUrlBean {
    private String t_img_url;

    public String getT_img_url() {
        return t_img_url;
    }

    public void setT_img_url(String t_img_url) {
        this.t_img_url = t_img_url;
    }
}

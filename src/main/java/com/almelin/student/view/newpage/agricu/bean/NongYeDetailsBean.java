/*
 * Holds one post's full details, which FaBuActivity uses to prefill its form in edit mode. The
 * form decodes the title but shows author, phone, content, typeText and address as received.
 * typeid and the four region ids replace the form's selection state, and imgs is flattened to a
 * comma-separated string for resubmission. The form does not read id and keeps the id it was
 * started with.
 */
package com.almelin.student.view.newpage.agricu.bean;

import com.almelin.student.bean.AllImageBean;

import java.util.List;

/**
 * 同城信息详情（/composition/getDetail.do，修改时填表用）
 */
public class NongYeDetailsBean {
    private String id;  // 信息 id
    private String title;  // 标题（3DES 加密）
    /**
     * Copied into FaBuActivity.typeId, replacing its -1 marker, so a loaded post passes the
     * category check unless this field is itself -1.
     */
    private int typeid;  // 分类 id
    private String typeText;  // 分类
    private String author;  // 发布者
    private String phone;  // 手机号
    private String content;  // 内容
    /**
     * Copied into FaBuActivity.provinceId. Like typeid, it replaces the -1 marker there, so region
     * validation passes for a loaded post.
     */
    private int provinceId;  // 省 id
    private int cityId;  // 市 id
    private int regionId;  // 区县 id
    private int townId;  // 乡镇 id
    /**
     * Display text only. submit sends the four region ids, not this string.
     */
    private String address;  // 地区
    /**
     * May be null, in which case joinImgs yields an empty string.
     */
    private List<AllImageBean> imgs;  // 图片

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getTownId() {
        return townId;
    }

    public void setTownId(int townId) {
        this.townId = townId;
    }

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
}

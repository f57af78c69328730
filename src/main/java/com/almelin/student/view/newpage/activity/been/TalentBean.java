/*
 * Pairs a qualification name with its image URL, both strings with plain getters and setters and
 * no validation.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 店铺资质的一项：资质名称与图片
 */
public class TalentBean {
    private String typeName;  // 资质名称
    private String imgUrl;  // 图片地址

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

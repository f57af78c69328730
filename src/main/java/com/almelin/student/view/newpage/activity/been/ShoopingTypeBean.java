/*
 * Holds one category for the edit page, with every field, including status, kept as a string.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 商家的商品分类（编辑页）
 */
public class ShoopingTypeBean {
    private String id;  // 分类 id
    private String typeName;  // 分类名称
    private String sort;  // 排序
    /**
     * The category list adapter reads this as a String. It treats "0" as enabled and every other
     * value, null included, as disabled.
     */
    private String typeStatus;  // 状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(String typeStatus) {
        this.typeStatus = typeStatus;
    }
}

/*
 * Holds one managed category: the id, name and sort order as strings, and the status and delete
 * flag as ints, with plain accessors.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 商家管理的商品分类
 */
public class MangeClassBean {
    private String id;  // 分类 id
    private String typeName;  // 分类名称
    /**
     * Kept as text, so any ordering by this value is string ordering unless the caller parses it;
     * for example "10" sorts before "9" as text.
     */
    private String sort;  // 排序
    /**
     * This is an int here, whereas the edit-page category type keeps its status as a string.
     */
    private int typeStatus;  // 状态
    private int deleteFlag;  // 删除标志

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

    public int getTypeStatus() {
        return typeStatus;
    }

    public void setTypeStatus(int typeStatus) {
        this.typeStatus = typeStatus;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}

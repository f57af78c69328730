/*
 * Pairs a category id with its display name, both kept as strings with plain getters and setters
 * and no checks.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 店铺的一个商品分类
 */
public class ClassBeen {
    private String typeId;  // 分类 id
    private String typeName;  // 分类名称

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

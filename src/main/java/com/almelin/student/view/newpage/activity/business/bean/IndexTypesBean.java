/*
 * Pairs a store type id with its display name, both strings with plain getters and setters and no
 * validation.
 */
package com.almelin.student.view.newpage.activity.business.bean;

/**
 * 店铺类型
 */
public class IndexTypesBean {
    private String id;  // 类型 id
    private String typeName;  // 类型名称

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
}

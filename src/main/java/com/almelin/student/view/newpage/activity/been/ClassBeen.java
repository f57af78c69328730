package com.almelin.student.view.newpage.activity.been;

/**
 * 店铺的一个商品分类
 */
public class ClassBeen {
    private String typeId;  // 分类 id

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}

/*
 * Holds one category's id and display name, plus a selection flag that callers read through
 * isIsclick and set through setIsclick.
 */
package com.almelin.student.view.newpage.been;

/**
 * 外卖首页的店铺分类；isclick 为当前选中的分类
 */
public class Tablebeen {
    private String id;  // 分类 id
    private String typeName;  // 分类名称
    /**
     * The flag starts as false, and nothing in this class clears the flags of other items, so
     * keeping a single item selected is up to the caller.
     */
    private boolean isclick;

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

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}

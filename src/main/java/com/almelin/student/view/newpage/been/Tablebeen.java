package com.almelin.student.view.newpage.been;

/**
 * 外卖首页的店铺分类；isclick 为当前选中的分类
 */
public class Tablebeen {
    private String id;  // 分类 id
    private boolean isclick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsclick() {
        return isclick;
    }

    public void setIsclick(boolean isclick) {
        this.isclick = isclick;
    }
}

/*
 * One category from the category request. AgricutypeActiviity shows its name in the list and
 * returns its id as an int extra.
 */
package com.almelin.student.view.newpage.agricu.bean;

/**
 * 同城信息的分类
 */
public class AgricuBean {
    private int id;  // 分类 id
    private String name;  // 分类名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

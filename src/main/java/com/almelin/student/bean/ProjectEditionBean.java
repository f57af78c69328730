/*
 * Holds a textbook edition's id and name as strings, copied through plain accessors with no
 * checks.
 */
package com.almelin.student.bean;

/**
 * 教材版本
 */
public class ProjectEditionBean {
    private String id;  // 版本 id
    private String editionText;  // 版本名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEditionText() {
        return editionText;
    }

    public void setEditionText(String editionText) {
        this.editionText = editionText;
    }
}

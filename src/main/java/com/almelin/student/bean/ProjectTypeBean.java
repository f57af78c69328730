/*
 * Pairs an id with its display text for one project type; both stay null until set.
 */
package com.almelin.student.bean;

public class ProjectTypeBean {

    private String id;
    private String projectTypeText;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectTypeText() {
        return projectTypeText;
    }

    public void setProjectTypeText(String projectTypeText) {
        this.projectTypeText = projectTypeText;
    }
}

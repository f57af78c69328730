/*
 * Describes one workbook: its number, step status, id, title, grade, subject and edition text, and
 * unit and end numbers, all kept as strings. It implements Serializable so instances can be
 * written to a stream, and toString prints every field for logging.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the JVM computes one from the class's shape, so adding,
 * removing or renaming fields changes it and stops older serialized forms from reading back.
 */
public class WorkBookBean implements Serializable {

    private String workBookNo;
    private String stepStatus;
    private String id;
    private String title;
    private String gradeText;
    private String projectText;
    private String editionText;
    /**
     * unitNum and endNum are strings, so any numeric use such as a loop bound needs a parse first.
     */
    private String unitNum;
    private String endNum;

    public String getWorkBookNo() {
        return workBookNo;
    }

    public void setWorkBookNo(String workBookNo) {
        this.workBookNo = workBookNo;
    }

    public String getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(String stepStatus) {
        this.stepStatus = stepStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public String getProjectText() {
        return projectText;
    }

    public void setProjectText(String projectText) {
        this.projectText = projectText;
    }

    public String getEditionText() {
        return editionText;
    }

    public void setEditionText(String editionText) {
        this.editionText = editionText;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public String getEndNum() {
        return endNum;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null', which looks the
     * same as the text "null".
     */
    @Override
    public String toString() {
        return "WorkBookBean{" +
                "workBookNo='" + workBookNo + '\'' +
                ", stepStatus='" + stepStatus + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", gradeText='" + gradeText + '\'' +
                ", projectText='" + projectText + '\'' +
                ", editionText='" + editionText + '\'' +
                ", unitNum='" + unitNum + '\'' +
                ", endNum='" + endNum + '\'' +
                '}';
    }
}

/*
 * Holds a grade id and label, plus a selection flag for filter lists.
 */
package com.almelin.student.bean;

/**
 * 年级；select 为筛选列表中的选中状态
 */
public class GradeBean {
    private int gradeId;  // 年级 id
    private String gradeText;  // 年级名称
    /**
     * Starts false until setSelect changes it; it is not tied to gradeId or gradeText.
     */
    private boolean select;  // 是否选中

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

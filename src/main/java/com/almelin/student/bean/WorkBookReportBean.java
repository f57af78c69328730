/*
 * Holds a workbook report: title, grade, overall correctness text, and a list of per-unit results,
 * each a UnitCorrect pairing a unit name with its correctness text. All values are strings stored
 * as given, and unlike the other workbook beans this class does not implement Serializable.
 */
package com.almelin.student.bean;

import java.util.List;

public class WorkBookReportBean {

    private String title;
    private String gradeText;
    private String projectText;//科目
    private String editionText;//教材版本
    private String bookCorrect;//综合正确率
    /**
     * The outer list and the inner class's string field are both named unitCorrect, so
     * getUnitCorrect returns a List here but a String on a UnitCorrect.
     */
    private List<UnitCorrect> unitCorrect;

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

    public String getBookCorrect() {
        return bookCorrect;
    }

    public void setBookCorrect(String bookCorrect) {
        this.bookCorrect = bookCorrect;
    }

    public List<UnitCorrect> getUnitCorrect() {
        return unitCorrect;
    }

    public void setUnitCorrect(List<UnitCorrect> unitCorrect) {
        this.unitCorrect = unitCorrect;
    }

    /**
     * UnitCorrect does not override toString, so the list prints each element as class name plus
     * hash code, not its unit text.
     */
    @Override
    public String toString() {
        return "WorkBookReportBean{" +
                "title='" + title + '\'' +
                ", gradeText='" + gradeText + '\'' +
                ", projectText='" + projectText + '\'' +
                ", editionText='" + editionText + '\'' +
                ", bookCorrect='" + bookCorrect + '\'' +
                ", unitCorrect=" + unitCorrect +
                '}';
    }

    /**
     * UnitCorrect is an inner, non-static class, so every instance is bound to an enclosing
     * WorkBookReportBean and must be created as report.new UnitCorrect(), not with new
     * UnitCorrect() alone.
     */
    public final class UnitCorrect {

        private String unitText;//单元名称
        private String unitCorrect;//单元正确率

        public String getUnitText() {
            return unitText;
        }

        public void setUnitText(String unitText) {
            this.unitText = unitText;
        }

        public String getUnitCorrect() {
            return unitCorrect;
        }

        public void setUnitCorrect(String unitCorrect) {
            this.unitCorrect = unitCorrect;
        }
    }
}

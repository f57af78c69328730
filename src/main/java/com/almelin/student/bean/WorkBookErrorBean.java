/*
 * Plain data holder for one workbook that contains wrong answers, with its number, title, grade,
 * subject and edition all stored as Strings.
 */
package com.almelin.student.bean;

/**
 * 有错题的练习册
 */
public class WorkBookErrorBean {
    /**
     * bookNo is the only identifying field; the other four are display text.
     */
    private String bookNo;  // 练习册编号
    private String bookTitle;  // 名称
    private String gradeText;  // 年级
    private String projectText;  // 科目
    private String editionText;  // 版本

    public String getBookNo() {
        return bookNo;
    }

    public void setBookNo(String bookNo) {
        this.bookNo = bookNo;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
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
}

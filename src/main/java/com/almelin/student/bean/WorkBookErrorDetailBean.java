/*
 * Describes one wrong answer from a workbook. It holds the unit's number, title, error count and
 * date, then the question's number, title, image, options, correct answer, difficulty, type,
 * analysis and the answer that was given. All fields are strings stored and returned as set, and
 * the class is Serializable. toString prints every field.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * 练习册错题详情bean
 */

public class WorkBookErrorDetailBean implements Serializable {

    /**
     * Unit fields and question fields sit flat in one object, so each instance carries its unit's
     * number, title, error count and date together with a single question.
     */
    private String unitNo;
    private String unitTitle;
    /**
     * errorCount and date are strings; the format of the date is not fixed here, so sorting or
     * counting needs parsing by the caller.
     */
    private String errorCount;
    private String date;

    private String subjectNo;
    private String subjectTitle;
    private String subjectImage;
    /**
     * subjectOptions is one String holding all the options; splitting it into choices is left to
     * the reader.
     */
    private String subjectOptions;
    private String subjectAnswer;//正确答案
    /**
     * subjectDiffStar is text, so turning it into a star count means parsing it first.
     */
    private String subjectDiffStar;
    private String subjectType;

    private String analysis;//题目分析
    private String mistakeAnswer;//错误答案

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public void setUnitTitle(String unitTitle) {
        this.unitTitle = unitTitle;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(String errorCount) {
        this.errorCount = errorCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSubjectNo() {
        return subjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.subjectNo = subjectNo;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public String getSubjectOptions() {
        return subjectOptions;
    }

    public void setSubjectOptions(String subjectOptions) {
        this.subjectOptions = subjectOptions;
    }

    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    public String getSubjectDiffStar() {
        return subjectDiffStar;
    }

    public void setSubjectDiffStar(String subjectDiffStar) {
        this.subjectDiffStar = subjectDiffStar;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getMistakeAnswer() {
        return mistakeAnswer;
    }

    public void setMistakeAnswer(String mistakeAnswer) {
        this.mistakeAnswer = mistakeAnswer;
    }

    /**
     * Prints all thirteen fields, including both answers and the analysis, each quoted, so a null
     * field shows as 'null'.
     */
    @Override
    public String toString() {
        return "WorkBookErrorDetailBean{" +
                "unitNo='" + unitNo + '\'' +
                ", unitTitle='" + unitTitle + '\'' +
                ", errorCount='" + errorCount + '\'' +
                ", date='" + date + '\'' +
                ", subjectNo='" + subjectNo + '\'' +
                ", subjectTitle='" + subjectTitle + '\'' +
                ", subjectImage='" + subjectImage + '\'' +
                ", subjectOptions='" + subjectOptions + '\'' +
                ", subjectAnswer='" + subjectAnswer + '\'' +
                ", subjectDiffStar='" + subjectDiffStar + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", analysis='" + analysis + '\'' +
                ", mistakeAnswer='" + mistakeAnswer + '\'' +
                '}';
    }
}

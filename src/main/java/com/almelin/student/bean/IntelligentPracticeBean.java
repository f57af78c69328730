/*
 * Holds one smart-practice record as ten String fields with plain getters and setters, and is
 * Serializable so it can go through Java object serialization. toString lists every field in
 * declaration order. Values that look numeric, such as counts, percentages and difficulty levels,
 * are kept as text, so callers parse them before any arithmetic.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * No setter checks or parses its value; null and any text are accepted.
 */
public class IntelligentPracticeBean implements Serializable {

    private String aiNo;
    private String aiStatus;
    private String createTime;
    private String subjectDiff;
    /**
     * subjectDownDiff, subjectDiff and subjectUpDiff are independent Strings; this class does not
     * check any ordering between them.
     */
    private String subjectDownDiff;
    /**
     * Kept as text, so numeric use needs something like Integer.parseInt, which throws
     * NumberFormatException on text that is not a number.
     */
    private String subjectNum;
    private String subjectPercent;
    private String subjectRound;
    private String subjectTags;
    private String subjectUpDiff;

    public String getAiNo() {
        return aiNo;
    }

    public void setAiNo(String aiNo) {
        this.aiNo = aiNo;
    }

    public String getAiStatus() {
        return aiStatus;
    }

    public void setAiStatus(String aiStatus) {
        this.aiStatus = aiStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSubjectDiff() {
        return subjectDiff;
    }

    public void setSubjectDiff(String subjectDiff) {
        this.subjectDiff = subjectDiff;
    }

    public String getSubjectDownDiff() {
        return subjectDownDiff;
    }

    public void setSubjectDownDiff(String subjectDownDiff) {
        this.subjectDownDiff = subjectDownDiff;
    }

    public String getSubjectNum() {
        return subjectNum;
    }

    public void setSubjectNum(String subjectNum) {
        this.subjectNum = subjectNum;
    }

    public String getSubjectPercent() {
        return subjectPercent;
    }

    public void setSubjectPercent(String subjectPercent) {
        this.subjectPercent = subjectPercent;
    }

    public String getSubjectRound() {
        return subjectRound;
    }

    public void setSubjectRound(String subjectRound) {
        this.subjectRound = subjectRound;
    }

    public String getSubjectTags() {
        return subjectTags;
    }

    public void setSubjectTags(String subjectTags) {
        this.subjectTags = subjectTags;
    }

    public String getSubjectUpDiff() {
        return subjectUpDiff;
    }

    public void setSubjectUpDiff(String subjectUpDiff) {
        this.subjectUpDiff = subjectUpDiff;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes by concatenation, so a null field prints as
        // 'null' and looks the same as the text "null"; with only aiNo set to A1 the output starts
        // IntelligentPracticeBean{aiNo='A1', aiStatus='null'.
        return "IntelligentPracticeBean{" +
                "aiNo='" + aiNo + '\'' +
                ", aiStatus='" + aiStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                ", subjectDiff='" + subjectDiff + '\'' +
                ", subjectDownDiff='" + subjectDownDiff + '\'' +
                ", subjectNum='" + subjectNum + '\'' +
                ", subjectPercent='" + subjectPercent + '\'' +
                ", subjectRound='" + subjectRound + '\'' +
                ", subjectTags='" + subjectTags + '\'' +
                ", subjectUpDiff='" + subjectUpDiff + '\'' +
                '}';
    }
}

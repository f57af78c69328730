/*
 * Holds one question from a before-class or after-class workbook, or from the mistake book, as
 * plain mutable fields with a getter and a setter for each. Every value is kept as a String
 * exactly as it was set, including the difficulty stars, the type and the correct answer, so
 * nothing here parses, trims or checks it and any field can be null. The class implements
 * Serializable, so Java serialization writes an instance whole, since no field is transient.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * 课前，课后作业本,,,的题目
 * 历史错题,错题本
 */
public class WorkUnitSubjectsBean implements Serializable {


    /**
     * subjectNo : b460b333ae84445fa905fa14044b3a86
     * subjectTitle : 题目
     * subjectImage : http://img0.imgtn.bdimg.com/it/u=3200639772,1094575084&fm=26&gp=0.jpg
     * subjectOptions : {"A":"A选项","B":" B选项 ","C":" C选项  "}
     * subjectAnswer : A
     * subjectDiffStar : 1
     * subjectType : 1
     */

    /**
     * 题目的uuid
     */
    private String subjectNo;
    /**
     * 题目的名子   请做第一题   请做pattern 那一页的第一题  就是题目名字
     */
    private String subjectTitle;
    /**
     * 题目的图片
     */
    private String subjectImage;
    /**
     * {"A":"A选项","B":" B选项 ","C":" C选项  "}
     * 题目的选项
     */
    private String subjectOptions;
    /**
     * 题目的正确答案
     */
    private String subjectAnswer;
    /**
     * 题目的难度 几颗星  1, 2 ,3
     */
    private String subjectDiffStar;
    /**
     * 题目的类型
     */
    private String subjectType;
    /**
     * /顶/踩传 题目no
     * 做过的传 其他传题目值
     */
    private String analysis;
    /**
     * 错误答案
     */
    private String mistakeAnswer;
    /**
     * 题目图片的解析
     */
    private String imgAnalysis;

    public String getImgAnalysis() {
        return imgAnalysis;
    }

    public void setImgAnalysis(String imgAnalysis) {
        this.imgAnalysis = imgAnalysis;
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

    /**
     * Returns the options text without parsing it, so a caller must parse it itself. In the sample
     * above it is a JSON object keyed by option letter, and a value there can keep leading or
     * trailing spaces.
     */
    public String getSubjectOptions() {
        return subjectOptions;
    }

    public void setSubjectOptions(String subjectOptions) {
        this.subjectOptions = subjectOptions;
    }

    /**
     * Returns the stored answer unchanged. In the sample it is one option key, A, which matches a
     * key of the options object.
     */
    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    /**
     * Returns the star count as text, for example "1", so a caller that needs a number must parse
     * it and handle null or non-numeric values.
     */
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

    /**
     * Returns whatever wrong answer was set. Nothing here checks that it differs from
     * subjectAnswer.
     */
    public String getMistakeAnswer() {
        return mistakeAnswer;
    }

    public void setMistakeAnswer(String mistakeAnswer) {
        this.mistakeAnswer = mistakeAnswer;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string from the stored values. A null field prints inside its
        // quotes, for example subjectNo='null'.
        return "WorkUnitSubjectsBean{" +
                "subjectNo='" + subjectNo + '\'' +
                ", subjectTitle='" + subjectTitle + '\'' +
                ", subjectImage='" + subjectImage + '\'' +
                ", subjectOptions='" + subjectOptions + '\'' +
                ", subjectAnswer='" + subjectAnswer + '\'' +
                ", mistakeAnswer='" + mistakeAnswer + '\'' +
                ", subjectDiffStar='" + subjectDiffStar + '\'' +
                ", subjectType='" + subjectType + '\'' +
                ", analysis='" + analysis + '\'' +
                '}';
    }
}

/*
 * Holds one question: its number, title, type, encrypted options text, answer, analysis, image and
 * a difficulty star value. getOptionList is the only derived value, turning the stored options
 * into OptionBean objects, while getSubjectOptions returns the raw encrypted text unchanged.
 */
package com.almelin.student.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.List;

public class LabelSubjectBean {
    private String subjectNo;
    private String subjectTitle;
    private String subjectType;
    private String subjectOptions;
    private String subjectAnswer;
    private String analysis;
    private String subjectImage;
    /**
     * A double, so fractional values such as 3.5 are kept; reads 0.0 while unset.
     */
    private double subjectDiffStar;

    // 选项内容经 3DES 加密，解密后按 JSON 数组解析
    public List<OptionBean> getOptionList() {
        // Null or empty options give null, not an empty list, so callers must null-check before
        // iterating.
        if(TextUtils.isEmpty(subjectOptions)){
            return null;
        }
        // Decrypts and parses on every call with no caching, so each call builds a new list, and
        // edits to a returned list never reach subjectOptions.
        return JSON.parseArray(TripesDesUtils.decode3Des(subjectOptions), OptionBean.class);
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    public double getSubjectDiffStar() {
        return subjectDiffStar;
    }

    public void setSubjectDiffStar(double subjectDiffStar) {
        this.subjectDiffStar = subjectDiffStar;
    }

    public String getSubjectImage() {
        return subjectImage;
    }

    public void setSubjectImage(String subjectImage) {
        this.subjectImage = subjectImage;
    }

    public String getSubjectNo() {
        return subjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.subjectNo = subjectNo;
    }

    public String getSubjectOptions() {
        return subjectOptions;
    }

    public void setSubjectOptions(String subjectOptions) {
        this.subjectOptions = subjectOptions;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }
}

/*
 * Holds one wrong question and its analysis in three forms (text, image and video), all as
 * strings; it is Serializable so it can be passed in an Intent.
 */
package com.almelin.student.bean;

import java.io.Serializable;

/**
 * 智能练习结果中的一道错题及其解析
 */
public class IntelligentPracticeResultContentBean implements Serializable {
    private String subjectNo;  // 题目编号
    private String analysis;  // 文字解析
    /**
     * Nothing requires any of the three analysis fields to be set, so each may be null or empty on
     * its own and should be checked before display.
     */
    private String subjectImgAnalysis;  // 图片解析
    private String videoUrl;  // 视频解析地址

    public String getSubjectNo() {
        return subjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.subjectNo = subjectNo;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getSubjectImgAnalysis() {
        return subjectImgAnalysis;
    }

    public void setSubjectImgAnalysis(String subjectImgAnalysis) {
        this.subjectImgAnalysis = subjectImgAnalysis;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

/*
 * Holds one video-time report result as six string values: the practice and round identifiers, the
 * start, end and duration times, and the question number. ErrorResolutionActivity uses it as the
 * response type of the presenter's puVideo callback, where the success only produces a log line
 * and no field is read. Every accessor is a plain getter or setter with no checks, so any field
 * may be null.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class ErrorResolutionResultBean implements Serializable {
    private String aiNo;
    private String subjectRound;
    private String startTime;
    private String longTime;
    private String endTime;
    private String subjectNo;

    public String getAiNo() {
        return aiNo;
    }

    public void setAiNo(String aiNo) {
        this.aiNo = aiNo;
    }

    public String getSubjectRound() {
        return subjectRound;
    }

    public void setSubjectRound(String subjectRound) {
        this.subjectRound = subjectRound;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSubjectNo() {
        return subjectNo;
    }

    public void setSubjectNo(String subjectNo) {
        this.subjectNo = subjectNo;
    }
}

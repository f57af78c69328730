/*
 * Holds the detail of one point as a serializable record of twelve string fields, each read and
 * written through plain getters and setters with no checks, so any field may be null. Because the
 * class implements Serializable with no custom hooks, Java's default serialization writes every
 * field. It can therefore be handed whole between components or stored. toString builds a one-line
 * dump of field values for logging.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class PointDetailBean implements Serializable {
    private String pointSeqNo;
    private String pointTitle;
    private String pointDes;
    private String pointStudyTime;
    /**
     * Kept as text like every other field here, so any numeric or level meaning must be parsed by
     * the caller, who must also allow for null.
     */
    private String pointDifficult;
    private String videoNo;
    private String videoOSSId;
    private String videoCover;
    private String subjects;
    /**
     * passRate is a string, so callers that compute with it must convert it and handle null or
     * non-numeric text themselves.
     */
    private String passRate;
    /**
     * The accessors for this field are spelled getmState and setmState, so any code that finds
     * properties by method name must use that exact spelling.
     */
    private String mState;
    private String videoSeqNo;

    public String getPointSeqNo() {
        return pointSeqNo;
    }

    public void setPointSeqNo(String pointSeqNo) {
        this.pointSeqNo = pointSeqNo;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public String getPointDes() {
        return pointDes;
    }

    public void setPointDes(String pointDes) {
        this.pointDes = pointDes;
    }

    public String getPointStudyTime() {
        return pointStudyTime;
    }

    public void setPointStudyTime(String pointStudyTime) {
        this.pointStudyTime = pointStudyTime;
    }

    public String getPointDifficult() {
        return pointDifficult;
    }

    public void setPointDifficult(String pointDifficult) {
        this.pointDifficult = pointDifficult;
    }

    public String getVideoNo() {
        return videoNo;
    }

    public void setVideoNo(String videoNo) {
        this.videoNo = videoNo;
    }

    public String getVideoOSSId() {
        return videoOSSId;
    }

    public void setVideoOSSId(String videoOSSId) {
        this.videoOSSId = videoOSSId;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public String getVideoSeqNo() {
        return videoSeqNo;
    }

    public void setVideoSeqNo(String videoSeqNo) {
        this.videoSeqNo = videoSeqNo;
    }

    @Override
    public String toString() {
        // Uses plain string concatenation, so a null field prints as the word null inside the same
        // single quotes as any other value.
        return "PointDetailBean{" +
                "pointSeqNo='" + pointSeqNo + '\'' +
                ", pointTitle='" + pointTitle + '\'' +
                ", pointDes='" + pointDes + '\'' +
                ", pointStudyTime='" + pointStudyTime + '\'' +
                ", pointDifficult='" + pointDifficult + '\'' +
                ", videoNo='" + videoNo + '\'' +
                ", videoOSSId='" + videoOSSId + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", subjects='" + subjects + '\'' +
                ", passRate='" + passRate + '\'' +
                ", mState='" + mState + '\'' +
                '}';
    }
}

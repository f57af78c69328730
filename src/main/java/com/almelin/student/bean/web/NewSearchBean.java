/*
 * Holds one course result from the home-page search. The setters store values as received. Most
 * getters pass the stored value through TripesDesUtils.decode3Des on every call, so the fields
 * keep the encoded form while callers see the decoded one. courseDes is the exception: its getter
 * returns the stored value unchanged. toString prints the stored values, not the decoded ones.
 */
package com.almelin.student.bean.web;

import com.almelin.student.test.des.TripesDesUtils;

/**
 * 首页的搜索所有的bean
 */
public class NewSearchBean {

    /**
     * courseNo1 : c20f1f7f00bd427f88137151eaff0d9c
     * courseText : 实体课
     * courseDes : none
     * projectTypeText : 在线乐器
     * gradeLevelText : 中级
     */
    private String courseNo1;
    private String courseText;
    private String courseCover;
    private String courseDes;
    private String projectTypeText;
    private String gradeLevelText;

    /**
     * Decodes again on each call, so a caller that needs the value several times can keep the
     * result.
     */
    public String getCourseNo1() {
        return TripesDesUtils.decode3Des(courseNo1);
    }

    /**
     * Stores the value as received; decoding happens only when the matching getter is read.
     */
    public void setCourseNo1(String courseNo1) {
        this.courseNo1 = courseNo1;
    }

    public String getCourseText() {
        return TripesDesUtils.decode3Des(courseText);
    }

    public void setCourseText(String courseText) {
        this.courseText = courseText;
    }

    public String getCourseCover() {
        return TripesDesUtils.decode3Des(courseCover);
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    /**
     * Returned as stored, with no decoding, unlike the other text fields.
     */
    public String getCourseDes() {
        return courseDes;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public String getProjectTypeText() {
        return TripesDesUtils.decode3Des(projectTypeText);
    }

    public void setProjectTypeText(String projectTypeText) {
        this.projectTypeText = projectTypeText;
    }

    public String getGradeLevelText() {
        return TripesDesUtils.decode3Des(gradeLevelText);
    }

    public void setGradeLevelText(String gradeLevelText) {
        this.gradeLevelText = gradeLevelText;
    }

    @Override
    public String toString() {
        return "NewSearchBean{" +
                "courseNo1='" + courseNo1 + '\'' +
                ", courseText='" + courseText + '\'' +
                ", courseCover='" + courseCover + '\'' +
                ", courseDes='" + courseDes + '\'' +
                ", projectTypeText='" + projectTypeText + '\'' +
                ", gradeLevelText='" + gradeLevelText + '\'' +
                '}';
    }
}

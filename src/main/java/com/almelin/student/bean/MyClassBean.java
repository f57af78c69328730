/*
 * Holds one class row: the ids and labels for class, subject, grade, school and teacher, plus
 * start and end times. Every value is a string passed through plain accessors without conversion.
 */
package com.almelin.student.bean;

/**
 * 我的班级列表的一项
 */
public class MyClassBean {
    /**
     * A string id, so compare it with equals rather than ==.
     */
    private String classId;  // 班级 id
    private String className;  // 班级名称
    private String projectText;  // 科目
    /**
     * Display text only; unlike GradeBean, no numeric grade id is stored.
     */
    private String gradeText;  // 年级
    private String schoolName;  // 学校
    private String teacherName;  // 老师
    /**
     * The time format is not set by this class; start and end are independent strings, and nothing
     * checks that start comes before end.
     */
    private String startTime;  // 开始时间
    private String endTime;  // 结束时间

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getProjectText() {
        return projectText;
    }

    public void setProjectText(String projectText) {
        this.projectText = projectText;
    }

    public String getGradeText() {
        return gradeText;
    }

    public void setGradeText(String gradeText) {
        this.gradeText = gradeText;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}

/*
 * Holds whether a teacher is bound and that teacher's phone number, through plain getters and
 * setters.
 */
package com.almelin.student.view.newpage.aboutmy.bean;

/**
 * @description: 教师绑定实体
 */
public class TeacherBindBean {
    /**
     * Boxed, so it stays null until it is set.
     */
    private Boolean bind;//false:未绑定老师 true:已绑定老师
    private String teacherTel;//老师号码

    public String getTeacherTel() {
        return teacherTel;
    }

    public void setTeacherTel(String teacherTel) {
        this.teacherTel = teacherTel;
    }

    public Boolean getBind() {
        return bind;
    }

    public void setBind(Boolean bind) {
        this.bind = bind;
    }
}

/*
 * Holds one teacher's profile as plain fields: an id, display text, a head icon, counts and age as
 * text, and three lists of text entries. Each getter returns the field as stored, and each setter
 * overwrites it with no check. Nothing starts with a value, so every field reads null until its
 * setter runs.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * 老师详情bean
 */

public class TeacherDetailsBean {

    private String teacherId;
    private String gender;
    private String headIcon;
    private String teacherShowName;
    /**
     * countClass and teacherAge are kept as strings, so any code that compares or adds them must
     * parse them first and handle text that is not a number.
     */
    private String countClass;
    private String teacherAge;
    private String teacherDesc;
    /**
     * The three list setters keep the caller's List reference rather than copying it, so later
     * changes to that list show through the getter, and a null list stays null.
     */
    private List<String> teacherExperience;//老师介绍
    private List<String> awardDesc;//老师荣誉
    private List<String> performDesc;//老师演出

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getTeacherShowName() {
        return teacherShowName;
    }

    public void setTeacherShowName(String teacherShowName) {
        this.teacherShowName = teacherShowName;
    }

    public String getCountClass() {
        return countClass;
    }

    public void setCountClass(String countClass) {
        this.countClass = countClass;
    }

    public String getTeacherAge() {
        return teacherAge;
    }

    public void setTeacherAge(String teacherAge) {
        this.teacherAge = teacherAge;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public List<String> getTeacherExperience() {
        return teacherExperience;
    }

    public void setTeacherExperience(List<String> teacherExperience) {
        this.teacherExperience = teacherExperience;
    }

    public List<String> getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(List<String> awardDesc) {
        this.awardDesc = awardDesc;
    }

    public List<String> getPerformDesc() {
        return performDesc;
    }

    public void setPerformDesc(List<String> performDesc) {
        this.performDesc = performDesc;
    }
}

/*
 * Holds a class id and three integer questionnaire answers for upload. The int fields default to 0
 * until they are set, so an unset answer cannot be told apart from an explicit 0. The sample
 * values 1, 2 and 3 show the expected form.
 */
package com.almelin.student.bean.web;

/**
 * 问卷调查的上传
 */
public class QuestionnaireWebBean {

    /**
     * classId :
     * loveTeacher : 1
     * loveWho : 2
     * holeTeacher : 3
     */

    private String classId;
    private int loveTeacher;
    private int loveWho;
    private int holeTeacher;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getLoveTeacher() {
        return loveTeacher;
    }

    public void setLoveTeacher(int loveTeacher) {
        this.loveTeacher = loveTeacher;
    }

    public int getLoveWho() {
        return loveWho;
    }

    public void setLoveWho(int loveWho) {
        this.loveWho = loveWho;
    }

    public int getHoleTeacher() {
        return holeTeacher;
    }

    public void setHoleTeacher(int holeTeacher) {
        this.holeTeacher = holeTeacher;
    }
}

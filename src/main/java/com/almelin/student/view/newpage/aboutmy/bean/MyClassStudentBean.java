/*
 * Plain data holder for one student in a teacher's class, exposing name and number through getters
 * and setters with no checks; both fields start as null.
 */
package com.almelin.student.view.newpage.aboutmy.bean;

/**
 * 老师所带班级的一名学生
 */
public class MyClassStudentBean {
    private String studentName;  // 学生姓名
    private String studentNo;  // 学生编号

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}

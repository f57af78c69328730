/*
 * Holds one homework feedback entry for a class student as a plain getter/setter data object; the
 * id is an int, while title and date stay strings as given.
 */
package com.almelin.student.view.newpage.aboutmy.bean;

/**
 * 班级学生的作业反馈列表的一项
 */
public class HomeWorkBean {
    private int id;  // 作业 id
    private String title;  // 标题
    private String date;  // 时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

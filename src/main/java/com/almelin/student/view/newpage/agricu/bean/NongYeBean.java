/*
 * Plain holder for one entry of the user's post list. NongYeListActivity takes only its id,
 * passing it as a string extra to FaBuActivity, which uses it to fetch the details and to choose
 * the edit request over the new-post request.
 */
package com.almelin.student.view.newpage.agricu.bean;

/**
 * 我发布的同城信息；status 0 暂存，1 已发布，2 审核中，3 审核拒绝（autidDes 为拒绝原因）
 */
public class NongYeBean {
    private String title;  // 标题
    private String author;  // 发布者
    private String phone;  // 手机号
    private String typeText;  // 分类
    private String date;  // 日期
    /**
     * Being an int, it holds 0 on a new instance until it is set.
     */
    private int status;  // 审核状态
    private String autidDes;  // 拒绝原因
    /**
     * This id is a String, while category and region ids are ints. FaBuActivity treats an empty
     * value as a new post.
     */
    private String id;  // 信息 id

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAutidDes() {
        return autidDes;
    }

    public void setAutidDes(String autidDes) {
        this.autidDes = autidDes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

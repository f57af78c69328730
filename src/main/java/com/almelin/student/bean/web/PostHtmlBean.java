/*
 * Holds the error reason posted when the student closes the practice-video page. It is empty when
 * there is no error.
 */
package com.almelin.student.bean.web;

/**
 * 学生练琴，发表一个视频，关闭网页的时候 post的错误信息
 */
public class PostHtmlBean {

    /**
     * 学生没有点dce：error_no_click_dce
     * 无：''
     */
    private String errorReason;

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }
}

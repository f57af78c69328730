/*
 * Holds one favorited teacher as five strings. The getters return stored values unchanged, so
 * decryption is left to whoever reads them, unlike AnswerBean.getOptionList, which decrypts for
 * itself.
 */
package com.almelin.student.bean;

/**
 * 收藏的老师；各字段为 3DES 加密
 */
public class Teacher {
    private String userNo;  // 老师编号
    private String userName;  // 姓名
    /**
     * Kept apart from userName; both arrive as ciphertext, and neither is derived from the other
     * here.
     */
    private String userRealNameFirst;  // 姓
    private String userIcon;  // 头像
    private String userDes;  // 简介

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRealNameFirst() {
        return userRealNameFirst;
    }

    public void setUserRealNameFirst(String userRealNameFirst) {
        this.userRealNameFirst = userRealNameFirst;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }
}

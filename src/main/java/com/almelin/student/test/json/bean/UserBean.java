/*
 * Holds the logged-in user's seven string fields behind plain getter and setter pairs. It does no
 * conversion or validation, so each value comes back exactly as it was set, whether plain or
 * encrypted.
 */
package com.almelin.student.test.json.bean;

/**
 * 登录用户信息；userName、userIcon 为 3DES 加密，整体以 JSON 存在本地配置中
 */
public class UserBean {
    private String userId;  // 用户 id
    private String userToken;  // 登录 token
    private String phone;  // 手机号
    private String userName;  // 昵称
    private String userIcon;  // 头像
    private String gradeLevel;  // 年级 id
    private String gradeLevelText;  // 年级名称

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the stored value as is with no decryption here; text stored encrypted must go
     * through TripesDesUtils.decode3Des before it is shown.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public String getGradeLevelText() {
        return gradeLevelText;
    }

    public void setGradeLevelText(String gradeLevelText) {
        this.gradeLevelText = gradeLevelText;
    }
}

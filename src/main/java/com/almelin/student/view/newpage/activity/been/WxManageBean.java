/*
 * Holds a single access_token string with a plain getter and setter; it stays null until it is
 * set.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 * 商家端的 access_token
 */
public class WxManageBean {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

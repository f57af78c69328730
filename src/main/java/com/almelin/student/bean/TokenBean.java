/*
 * Plain holder for a single token string, read and written through its getter and setter.
 */
package com.almelin.student.bean;

/**
 * 刷新得到的 token
 */
public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

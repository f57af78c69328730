/*
 * Carries a single registration flag as a String, null until set, with no parsing.
 */
package com.almelin.student.bean;

/**
 * 实体类
 */
public class IsRegisterBean {

    /**
     * 是否已注册
     */
    private String isRegister;

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }
}

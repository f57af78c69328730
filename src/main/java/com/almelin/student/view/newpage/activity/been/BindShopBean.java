/*
 * Holds two bound shop account strings, accountBindOne and accountBindTwo, each with a plain
 * getter and setter and no checks, so unset values stay null.
 */
package com.almelin.student.view.newpage.activity.been;

/**
 *  账号绑定的商城账号
 */
public class BindShopBean {
    private String accountBindOne;//第一套账号

    private String accountBindTwo;//第二套账号


    public String getAccountBindOne() {
        return accountBindOne;
    }

    public void setAccountBindOne(String accountBindOne) {
        this.accountBindOne = accountBindOne;
    }

    public String getAccountBindTwo() {
        return accountBindTwo;
    }

    public void setAccountBindTwo(String accountBindTwo) {
        this.accountBindTwo = accountBindTwo;
    }
}

/*
 * Holds the login token in one mutable static field shared app-wide.
 */
package com.almelin.student.view.newpage.been;

public class Const {
    /**
     * 登录名 token
     */
    public static String access_token="";

}

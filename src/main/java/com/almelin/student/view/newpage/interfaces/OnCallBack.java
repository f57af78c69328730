/*
 * Callback pair reporting either a success string or an error string.
 */
package com.almelin.student.view.newpage.interfaces;

public interface OnCallBack {
    public void callSuccessBack(String address);
    public void callErrorBack(String error);
}

/*
 * Holds an update-check result: a version string and number, a download address, an update flag,
 * release notes, three int switches, and a list of DialogInfoBean records. No field has a default
 * beyond zero for the ints and null for the rest. As a result, a missing int switch reads as 0 and
 * cannot be told apart from an explicit 0.
 */
package com.almelin.student.bean;

import com.almelin.student.other.sdk.greendao.db.entity.DialogInfoBean;

import java.util.List;

public class CheckUpdateBean {

    /**
     * version is the display string, while versionCode is the int for numeric comparison. For
     * example, 12 > 9 holds as ints, but the strings "12" and "9" compare the other way.
     */
    private String version;
    private String downAddress;
    /**
     * isUpdate is a String while the switches below are ints, so the two need different checks.
     */
    private String isUpdate;
    private String updateContent;
    private int versionCode;

    private int isOnline;
    private int isComplaintH5;
    private int isJavaChangePhp;
    private List<DialogInfoBean> dialogInfo;

    public List<DialogInfoBean> getDialogInfo() {
        return dialogInfo;
    }

    public void setDialogInfo(List<DialogInfoBean> dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsComplaintH5() {
        return isComplaintH5;
    }

    public void setIsComplaintH5(int isComplaintH5) {
        this.isComplaintH5 = isComplaintH5;
    }

    public int getIsJavaChangePhp() {
        return isJavaChangePhp;
    }

    public void setIsJavaChangePhp(int isJavaChangePhp) {
        this.isJavaChangePhp = isJavaChangePhp;
    }
}

/*
 * Holds one version-check answer as five strings behind plain getters and setters, with no parsing
 * or checks of the version, address or md5.
 */
package com.almelin.student.test.json.bean;

/**
 * 版本更新信息；updateFlag 为更新标志，"0" 为没有新版本
 */
public class VersionUpdateBean {
    private String newVersion;  // 新版本号
    private String des;  // 更新说明
    private String url;  // 安装包地址
    private String md5;  // 安装包 md5
    private String updateFlag;  // 更新标志

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * The flag is a string, so compare it by value with "0"; if the field was never set it is
     * null.
     */
    public String getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }
}

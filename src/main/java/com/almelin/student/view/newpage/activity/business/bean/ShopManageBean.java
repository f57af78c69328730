/*
 * Carries one shop's settings between the settings screen and the server as plain strings: the
 * open status and hours, the chosen shop type id, the two fees and the payout bank account, plus
 * the shop types on offer. Each field is held exactly as set, with no parsing, checks or defaults,
 * so a field never set reads as null.
 */
package com.almelin.student.view.newpage.activity.business.bean;

import java.util.List;

/**
 * 店铺设置：营业状态与时间、起送费、打包费、收款账户、店铺类型
 */
public class ShopManageBean {
    private String shopNo;  // 店铺编号
    private String openStatus;  // 营业状态 1 营业
    /**
     * Times are free text; no format is enforced and nothing checks that the start comes before
     * the end.
     */
    private String openStartTime;  // 开始营业时间
    private String openEndTime;  // 结束营业时间
    private String shopType;  // 店铺类型 id
    /**
     * Fees are kept as text, so any sum or comparison has to parse them first; an empty or
     * non-numeric value is not rejected here.
     */
    private String qsf;  // 起送费
    private String dbf;  // 打包费
    private String bankAccountName;  // 户名
    private String bankCardNo;  // 卡号
    private String bankName;  // 开户行
    private List<IndexTypesBean> clientIndexTypes;  // 可选的店铺类型

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getOpenStartTime() {
        return openStartTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getQsf() {
        return qsf;
    }

    public void setQsf(String qsf) {
        this.qsf = qsf;
    }

    public String getDbf() {
        return dbf;
    }

    public void setDbf(String dbf) {
        this.dbf = dbf;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public List<IndexTypesBean> getClientIndexTypes() {
        return clientIndexTypes;
    }

    public void setClientIndexTypes(List<IndexTypesBean> clientIndexTypes) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // this bean.
        this.clientIndexTypes = clientIndexTypes;
    }
}

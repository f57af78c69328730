/*
 * Holds one day's settlement for a store: the id, date, total, transfer status and bank details.
 * All of them are kept as strings with plain accessors and no checks.
 */
package com.almelin.student.view.newpage.activity.business.bean;

/**
 * 店铺财务：一天的结算；dkStatus 为打款状态："0" 未操作，"1" 正在处理，"2" 打款成功
 */
public class FinanceBean {
    private String id;  // 结算 id
    private String tjDate;  // 日期
    /**
     * This is text rather than a number, so any sum or comparison needs parsing by the caller.
     */
    private String totalAmount;  // 合计金额
    /**
     * Compared as a string, so a null or unknown value matches none of the three documented codes.
     */
    private String dkStatus;  // 提现状态
    private String bankAccountName;  // 户名
    private String bankCardNo;  // 卡号
    private String bankName;  // 开户行

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTjDate() {
        return tjDate;
    }

    public void setTjDate(String tjDate) {
        this.tjDate = tjDate;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getDkStatus() {
        return dkStatus;
    }

    public void setDkStatus(String dkStatus) {
        this.dkStatus = dkStatus;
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
}

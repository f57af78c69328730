/*
 * Holds one share record: who was shared with, when they recharged and how much, all as strings.
 */
package com.almelin.student.bean;

/**
 * 我的分享列表的一项
 */
public class ShareBean {
    private String sharedUserName;  // 被分享人
    private String rechargeTime;  // 充值时间
    /**
     * Kept as text, so a total needs each value parsed first; the recharge time beside it is also
     * unparsed text.
     */
    private String rechargeAmount;  // 充值金额

    public String getSharedUserName() {
        return sharedUserName;
    }

    public void setSharedUserName(String sharedUserName) {
        this.sharedUserName = sharedUserName;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}

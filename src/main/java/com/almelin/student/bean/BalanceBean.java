/*
 * Holds the wallet balance as a string, so any arithmetic needs it parsed first.
 */
package com.almelin.student.bean;

/**
 * 钱包余额
 */
public class BalanceBean {
    private String walletBalance;  // 余额

    public String getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}

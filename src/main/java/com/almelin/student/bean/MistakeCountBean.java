/*
 * Holds the mistake count as a string; parse it before any numeric use.
 */
package com.almelin.student.bean;

/**
 * 练习册错题数量
 */
public class MistakeCountBean {
    private String count;  // 错题数

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}

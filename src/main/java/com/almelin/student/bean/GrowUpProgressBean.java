/*
 * Holds four progress values as strings exactly as set, with no conversion and no checks between
 * them.
 */
package com.almelin.student.bean;

/**
 * 成长等级进度：当前等级、已完成、下一级与本次获得的积分
 */
public class GrowUpProgressBean {
    /**
     * Every value here is a string, so any progress arithmetic needs each one parsed to a number
     * first, with null or non-numeric text handled at that point.
     */
    private String start;  // 当前等级
    private String finish;  // 已完成
    private String next;  // 下一级
    private String integral;  // 获得积分

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}

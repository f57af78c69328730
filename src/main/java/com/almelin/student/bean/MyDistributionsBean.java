/*
 * Holds one earnings row: course name, time and amount, all as strings.
 */
package com.almelin.student.bean;

/**
 * 我的分销收益列表的一项
 */
public class MyDistributionsBean {
    private String courseText;  // 课程名称
    private String inDate;  // 时间（毫秒时间戳）
    /**
     * Kept as text, so totaling rows needs each amount parsed; BigDecimal avoids binary float
     * rounding.
     */
    private String money;  // 金额

    public String getCourseText() {
        return courseText;
    }

    public void setCourseText(String courseText) {
        this.courseText = courseText;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

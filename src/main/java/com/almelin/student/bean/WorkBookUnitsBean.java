package com.almelin.student.bean;

import java.io.Serializable;

/**
 * 课前，课后作业本模块
 */
public class WorkBookUnitsBean implements Serializable {

    /**
     * 当前是第几模块 是第一模块 还是第二模块等... 从0计算起
     */
    private Integer orderNo;
    /**
     * no : uuid
     * orderNo : 0
     * unitText : 1．What kind of sea animals are described?
     * workBookNo : bc9c7e6d88ad442b9759042511dacdd3
     * workBookType : S 课前
     * workBookTypeExtend : 1
     * stepStatus : 已进入下一步骤  N 进入到下一步骤  C 测验通过
     */

    /**
     * 自身的 uuid
     */
    private String no;
    /**
     * 当前模块的题目名字,介绍
     */
    private String unitText;
    /**
     * 父id  它的作业本的uuid
     */
    private String workBookNo;
    /**
     * 是课前还是课后  类型
     */
    private String workBookType;
    /**
     * 课前或者课后 的第几阶段
     * 扩展 课前课后 字段
     *  课前阶段 就是 课前  课后阶段 就是 课后
     * 课后 就是 阶段1 第一阶段124.。阶段常量
     */
    private String workBookTypeExtend;
    /**
     * 进入下一步的状态   N未进入       C已通过
     */
    private String stepStatus;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getWorkBookNo() {
        return workBookNo;
    }

    public void setWorkBookNo(String workBookNo) {
        this.workBookNo = workBookNo;
    }

    public String getWorkBookType() {
        return workBookType;
    }

    public void setWorkBookType(String workBookType) {
        this.workBookType = workBookType;
    }

    public String getWorkBookTypeExtend() {
        return workBookTypeExtend;
    }

    public void setWorkBookTypeExtend(String workBookTypeExtend) {
        this.workBookTypeExtend = workBookTypeExtend;
    }

    /**
     * orderNo is zero-based, so the first module is 0. As an Integer it stays null until set, and
     * unboxing it before then throws NullPointerException.
     */
    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Compare stepStatus with the codes listed on the field, such as "N" and "C". Any other value,
     * or null, matches neither.
     */
    public String getStepStatus() {
        return stepStatus;
    }

    public void setStepStatus(String stepStatus) {
        this.stepStatus = stepStatus;
    }

    /**
     * All seven fields are printed, including the full unitText, so log lines can be long.
     */
    @Override
    public String toString() {
        return "WorkBookUnitsBean{" +
                "orderNo=" + orderNo +
                ", no='" + no + '\'' +
                ", unitText='" + unitText + '\'' +
                ", workBookNo='" + workBookNo + '\'' +
                ", workBookType='" + workBookType + '\'' +
                ", workBookTypeExtend='" + workBookTypeExtend + '\'' +
                ", stepStatus='" + stepStatus + '\'' +
                '}';
    }
}

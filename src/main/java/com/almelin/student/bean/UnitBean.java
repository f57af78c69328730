/*
 * Plain data holder for one unit of an assignment. Every field is a String exposed only through a
 * matching getter and setter, and nothing here checks or converts a value, so ids and the status
 * code stay text.
 */
package com.almelin.student.bean;

/**
 * 作业中的一个单元；status 0 未完成
 */
public class UnitBean {
    private String workNo;  // 作业编号
    private String unitNo;  // 单元编号
    private String unitText;  // 单元名称
    private String bookType;  // 练习册类型
    private String bookTypeId;  // 练习册类型 id
    /**
     * Compare status as a string, for example with equals("0"), since it is never parsed into a
     * number here and stays null until set.
     */
    private String status;  // 完成状态

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookTypeId() {
        return bookTypeId;
    }

    public void setBookTypeId(String bookTypeId) {
        this.bookTypeId = bookTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one order record, and every field is a String, including the ids, amounts, buy count,
 * order time and validity date. Access is through plain getters and setters with no parsing or
 * checks. toString joins most fields into one line for logging.
 */
package com.almelin.student.bean;

public class OrderBean {
    private String orderId;
    private String teacherId;
    private String teacherName;
    private String orderType;
    private String courseId;
    private String videoId;
    private String snapshots;
    private String orderTitle;
    private String orderDes;
    /**
     * The discount and order amounts are kept as text. Arithmetic needs a conversion by the
     * caller, and a value that is not a number passes through here unchanged.
     */
    private String orderDiscountAmount;
    private String orderAmount;
    /**
     * The buy count is also text, so a count such as "2" has to be parsed before it can be used as
     * a number.
     */
    private String orderbuyCount;
    /**
     * orderTime and orderValidityDate are stored as text with no date format enforced, so
     * comparing them depends on how the caller parses them.
     */
    private String orderTime;
    private String orderPayType;
    private String orderValidityDate;
    private String orderGoodsId;
    private String orderGoodsType;

    public String getOrderGoodsType() {
        return orderGoodsType;
    }

    public void setOrderGoodsType(String orderGoodsType) {
        this.orderGoodsType = orderGoodsType;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSnapshots() {
        return snapshots;
    }

    public void setSnapshots(String snapshots) {
        this.snapshots = snapshots;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getOrderDes() {
        return orderDes;
    }

    public void setOrderDes(String orderDes) {
        this.orderDes = orderDes;
    }

    public String getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(String orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderbuyCount() {
        return orderbuyCount;
    }

    public void setOrderbuyCount(String orderbuyCount) {
        this.orderbuyCount = orderbuyCount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderValidityDate() {
        return orderValidityDate;
    }

    public void setOrderValidityDate(String orderValidityDate) {
        this.orderValidityDate = orderValidityDate;
    }

    @Override
    public String toString() {
        // Each field prints in single quotes, and a null field prints as the word null, e.g.
        // orderId='null'. orderTitle appears under the label orderTitile and orderAmount under
        // orderOriAmount, so log searches must use those labels. orderGoodsId and orderGoodsType
        // are left out of the output.
        return "OrderBean{" +
                "orderId='" + orderId + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", orderType='" + orderType + '\'' +
                ", courseId='" + courseId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", snapshots='" + snapshots + '\'' +
                ", orderTitile='" + orderTitle + '\'' +
                ", orderDes='" + orderDes + '\'' +
                ", orderDiscountAmount='" + orderDiscountAmount + '\'' +
                ", orderOriAmount='" + orderAmount + '\'' +
                ", orderbuyCount='" + orderbuyCount + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", orderPayType='" + orderPayType + '\'' +
                ", orderValidityDate='" + orderValidityDate + '\'' +
                '}';
    }

}

/*
 * Carries a single int red-point value that reads as 0 when never set.
 */
package com.almelin.student.bean;

public class RedPointBean {

    private int redPoint;

    public int getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(int redPoint) {
        this.redPoint = redPoint;
    }
}

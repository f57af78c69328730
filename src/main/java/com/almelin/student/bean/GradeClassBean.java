/*
 * Groups grade entries into three lists, small, half and high, each a List of GradeBean exposed
 * through a plain getter and setter.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * Unlike the other beans here it does not implement Serializable, so it cannot be written with
 * Java serialization as it stands.
 */
public class GradeClassBean {
    private List<GradeBean> small;
    private List<GradeBean> half;
    private List<GradeBean> high;

    /**
     * Returns the stored list reference, which may be null when the value was never set.
     */
    public List<GradeBean> getSmall() {
        return small;
    }

    public void setSmall(List<GradeBean> small) {
        this.small = small;
    }

    public List<GradeBean> getHalf() {
        return half;
    }

    public void setHalf(List<GradeBean> half) {
        this.half = half;
    }

    public List<GradeBean> getHigh() {
        return high;
    }

    public void setHigh(List<GradeBean> high) {
        this.high = high;
    }
}

/*
 * Pairs a class-time type string with a begin time for a temporary class, both set and read
 * directly.
 */
package com.almelin.student.bean;

/**
 *临时课bean
 */

public class TempClassTimeBean {
    private String classTimeType;
    /**
     * A boxed Long, so it is null until set; unboxing that null into a long throws
     * NullPointerException.
     */
    private Long beginTime;

    public String getClassTimeType() {
        return classTimeType;
    }

    public void setClassTimeType(String classTimeType) {
        this.classTimeType = classTimeType;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }
}

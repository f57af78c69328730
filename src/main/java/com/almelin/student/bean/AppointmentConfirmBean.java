/*
 * Wraps the failed time slots of a lesson booking. FailListBean is a static nested class, so it
 * can be created without an enclosing instance.
 */
package com.almelin.student.bean;

/**
 * 约课确认结果；FailListBean 为约课失败的时段
 */
public class AppointmentConfirmBean {
    /**
     * 约课失败的一个时段：开始时间戳与课时类型（1 为短课时）
     */
    public static class FailListBean {
        /**
         * A long, so it holds a full millisecond-range timestamp without int overflow.
         */
        private long beginTime;  // 开始时间戳
        private int classTimeType;  // 课时类型

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public int getClassTimeType() {
            return classTimeType;
        }

        public void setClassTimeType(int classTimeType) {
            this.classTimeType = classTimeType;
        }
    }
}

/*
 * Groups cancellation reasons as nested ListBean items; the outer class has no fields.
 */
package com.almelin.student.bean;

/**
 * 取消课程的原因列表；ListBean 为一条原因
 */
public class CancelCourseBean {
    /**
     * 一条取消原因；isSelect 为界面上的选中状态
     */
    public static class ListBean {
        private String reason;  // 原因
        /**
         * Public with no accessors, so it is read and written directly; starts false.
         */
        public boolean isSelect;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}

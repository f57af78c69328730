/*
 * Reports a schedule check: an int status, a title and message, and a list of student conflict
 * slots, each a pair of begin and end timestamps.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * 约老师时的冲突检查：status 1/2 时 studentConflict 为冲突时段
 */
public class TeacherConfirmBean {
    /**
     * For statuses other than the documented ones, nothing guarantees that studentConflict is set,
     * so test it for null before iterating.
     */
    private int status;  // 状态
    private String title;  // 标题
    private String msg;  // 提示
    /**
     * The getter returns this same list reference.
     */
    private List<StudentConflictBean> studentConflict;  // 学生冲突时段

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<StudentConflictBean> getStudentConflict() {
        return studentConflict;
    }

    public void setStudentConflict(List<StudentConflictBean> studentConflict) {
        this.studentConflict = studentConflict;
    }

    /**
     * 学生冲突时段（时间戳）
     */
    public static class StudentConflictBean {
        /**
         * Both are long timestamps; a slot runs from beginTime to endTime, and nothing here checks
         * that begin comes first.
         */
        private long beginTime;
        private long endTime;

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * 老师冲突时段（时间戳）
     */
    public static class TeacherConflictBean {
        /**
         * The same begin and end pair as StudentConflictBean, kept as a separate type.
         */
        private long beginTime;
        private long endTime;

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}

/*
 * Carries the details of one class booking: the instrument, the lesson length, the chosen teacher,
 * and a list of days with their time stamps. It is Serializable, so it can travel whole in an
 * Intent extra or a Bundle. TimeBean is nested here and is also Serializable, because Java
 * serialization walks the whole object graph and throws NotSerializableException on any member
 * that isn't. Most String getters turn null into "", but classTimeName, teacherClass and
 * teacherAge are returned as stored and may be null, as are both lists.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

public class AppointmentClassDetailsBean implements Serializable {

    /**
     * instrumentType : 乐器id
     * instrumentName : 乐器名称
     */
    private String instrumentType;
    private String instrumentName;

    private String classTimeType;

    /**
     * teacherId : 老师id
     * teacherName : 老师名称
     */
    private String teacherId;
    private String teacherName;

    /**
     * gender is plain text, and no set of allowed values is checked here.
     */
    private String gender;

    private String teacherClass;

    private String teacherAge;

    private String teacherIcon;

    private String classTimeName;

    private List<TimeBean> timeBeans;

    public String getClassTimeName() {
        return classTimeName;
    }

    public void setClassTimeName(String classTimeName) {
        this.classTimeName = classTimeName;
    }

    public String getInstrumentType() {
        // Returning "" for null lets callers use String methods or set text without a null check.
        // The setter still stores null if given null.
        return instrumentType == null ? "" : instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getInstrumentName() {
        return instrumentName == null ? "" : instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getClassTimeType() {
        return classTimeType == null ? "" : classTimeType;
    }

    public void setClassTimeType(String classTimeType) {
        this.classTimeType = classTimeType;
    }

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTeacherClass() {
        // Unlike the getters around it, this one passes null through.
        return teacherClass;
    }

    public void setTeacherClass(String teacherClass) {
        this.teacherClass = teacherClass;
    }

    public String getTeacherAge() {
        return teacherAge;
    }

    public void setTeacherAge(String teacherAge) {
        this.teacherAge = teacherAge;
    }

    public String getTeacherIcon() {
        return teacherIcon == null ? "" : teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    /**
     * Returned as stored; it is null if never set.
     */
    public List<TimeBean> getTimeBeans() {
        return timeBeans;
    }

    public void setTimeBeans(List<TimeBean> timeBeans) {
        this.timeBeans = timeBeans;
    }

    public static class TimeBean implements Serializable {
        private String week;
        private String dayAndMonth;
        /**
         * A list of boxed Long values for the day described by week and dayAndMonth. Its getter
         * does no null-to-empty conversion.
         */
        private List<Long> timeStamp;

        public String getDayAndMonth() {
            return dayAndMonth == null ? "" : dayAndMonth;
        }

        public void setDayAndMonth(String dayAndMonth) {
            this.dayAndMonth = dayAndMonth;
        }

        public String getWeek() {
            return week == null ? "" : week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public List<Long> getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(List<Long> timeStamp) {
            this.timeStamp = timeStamp;
        }
    }

}

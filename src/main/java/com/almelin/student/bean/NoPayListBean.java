/*
 * Holds a list of unpaid class entries. Each entry stores an instrument name, a class id, a class
 * start and end as longs, timeNow as an int, a head icon string and two int flags, isBook and
 * isWrite. Every method only reads or writes its field.
 */
package com.almelin.student.bean;

import java.util.List;

public class NoPayListBean {

    /**
     * Stays null until setNoPayList is called, and the list is kept by reference.
     */
    private List<NoPayListBeans> noPayList;

    public List<NoPayListBeans> getNoPayList() {
        return noPayList;
    }

    public void setNoPayList(List<NoPayListBeans> noPayList) {
        this.noPayList = noPayList;
    }

    public static class NoPayListBeans {

        private String instrumentName;
        private String classId;
        /**
         * classStart and classEnd are longs while timeNow is an int. When the two are compared in
         * Java, timeNow is widened to long. The unit is not fixed by this class.
         */
        private long classStart;
        private long classEnd;
        private int timeNow;
        private String headIcon;
        /**
         * isBook and isWrite are returned exactly as stored, with no mapping to booleans.
         */
        private int isBook;
        private int isWrite;

        public int getIsWrite() {
            return isWrite;
        }

        public void setIsWrite(int isWrite) {
            this.isWrite = isWrite;
        }

        public int getIsBook() {
            return isBook;
        }

        public void setIsBook(int isBook) {
            this.isBook = isBook;
        }

        public String getInstrumentName() {
            return instrumentName;
        }

        public void setInstrumentName(String instrumentName) {
            this.instrumentName = instrumentName;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public long getClassStart() {
            return classStart;
        }

        public void setClassStart(long classStart) {
            this.classStart = classStart;
        }

        public long getClassEnd() {
            return classEnd;
        }

        public void setClassEnd(long classEnd) {
            this.classEnd = classEnd;
        }

        public int getTimeNow() {
            return timeNow;
        }

        public void setTimeNow(int timeNow) {
            this.timeNow = timeNow;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }
    }
}

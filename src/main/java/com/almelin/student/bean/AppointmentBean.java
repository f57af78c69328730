/*
 * Holds an appointment-booking response: a flag string, an error code and message, a list of class
 * types, and a grid of bookable time slots. In timeList, each inner list holds TimeListBean slots;
 * in the sample data, the one inner list carries three slots that share the dayStr "08/16". Every
 * value is kept as a String, including flags and minute counts, so callers must parse it or
 * compare it with equals. The class only has getters and setters, with no checks and no defaults,
 * so any field missing from the input stays null.
 */
package com.almelin.student.bean;

import java.util.ArrayList;
import java.util.List;

public class AppointmentBean {
    /**
     * canTempClass : 0
     * errorMsg : {"code":"","msg":""}
     * classType : []
     * timeList : [[{"instramentId":"22","instramentStr":"小提琴","dateTimeStr":"08:00","dayStr":"08/16","dayForWeek":"二","isOpen":"0","hasOrderTeacher":"1","hasOrderStudent":"1","timeStr":"08:00~08:30","timeMinutes":"30"},{"instramentId":"22","instramentStr":"小提琴","dateTimeStr":"08:40","dayStr":"08/16","dayForWeek":"二","isOpen":"0","hasOrderTeacher":"0","hasOrderStudent":"0","timeStr":"08:40~09:10","timeMinutes":"30"},{"instramentId":"22","instramentStr":"小提琴","dateTimeStr":"09:20","dayStr":"08/16","dayForWeek":"二","isOpen":"0","hasOrderTeacher":"0","hasOrderStudent":"0","timeStr":"09:20~09:50","timeMinutes":"30"}]]
     */

    private String canTempClass;
    /**
     * ErrorMsgBean is nested in this class only. ChooseTeacherBean declares its own ErrorMsgBean
     * with the same fields, and neither type can be assigned to the other.
     */
    private ErrorMsgBean errorMsg;
    /**
     * Declared as a concrete ArrayList of the Parcelable ClassTypeBean, which is the shape
     * Android's Bundle.putParcelableArrayList and Intent.putParcelableArrayListExtra accept.
     * Widening it to List would change what the getter and setter expose.
     */
    private ArrayList<ClassTypeBean> classType;
    /**
     * The list has two levels of nesting: in the sample, timeList.get(0).get(2) is the 09:20 slot,
     * whose timeStr is "09:20~09:50". Either level can be empty, and the whole field is null if
     * the input left it out.
     */
    private List<List<TimeListBean>> timeList;

    public String getCanTempClass() {
        return canTempClass;
    }

    public void setCanTempClass(String canTempClass) {
        this.canTempClass = canTempClass;
    }

    public ErrorMsgBean getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(ErrorMsgBean errorMsg) {
        this.errorMsg = errorMsg;
    }

    public ArrayList<ClassTypeBean> getClassType() {
        return classType;
    }

    public void setClassType(ArrayList<ClassTypeBean> classType) {
        this.classType = classType;
    }

    /**
     * Returns the stored list itself, so any change made through the result also shows up in this
     * bean.
     */
    public List<List<TimeListBean>> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<List<TimeListBean>> timeList) {
        this.timeList = timeList;
    }

    public static class ErrorMsgBean {
        /**
         * code :
         * msg :
         */

        private String code;
        private String msg;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }


    /**
     * One bookable slot, with times and dates stored as preformatted strings. dateTimeStr is the
     * start, timeStr is the start and end joined by "~", and timeMinutes is the length, so
     * 08:00~08:30 carries "30". Nothing here checks that these three agree.
     */
    public static class TimeListBean {
        /**
         * instramentId : 22
         * instramentStr : 小提琴
         * dateTimeStr : 08:00
         * dayStr : 08/16
         * dayForWeek : 二
         * isOpen : 0
         * hasOrderTeacher : 1
         * hasOrderStudent : 1
         * timeStr : 08:00~08:30
         * timeMinutes : 30
         */

        private String instramentId;
        private String instramentStr;
        private String dateTimeStr;
        private String dayStr;
        private String dayForWeek;
        /**
         * In the sample, isOpen, hasOrderTeacher and hasOrderStudent hold "0" or "1" strings. Test
         * them with "1".equals(isOpen), because isOpen.equals("1") throws when the field is null.
         */
        private String isOpen;
        private String hasOrderTeacher;
        private String hasOrderStudent;
        private String timeStr;
        private String timeMinutes;
        /**
         * boundaryUsed, yearStr, monthStr and firstBoundaryUsed do not appear in the sample above,
         * so they stay null unless the input or a setter supplies them.
         */
        private String boundaryUsed;
        private String yearStr;
        private String monthStr;
        private String firstBoundaryUsed;

        public String getFirstBoundaryUsed() {
            return firstBoundaryUsed;
        }

        public void setFirstBoundaryUsed(String firstBoundaryUsed) {
            this.firstBoundaryUsed = firstBoundaryUsed;
        }

        public String getMonthStr() {
            return monthStr;
        }

        public void setMonthStr(String monthStr) {
            this.monthStr = monthStr;
        }

        public String getYearStr() {
            return yearStr;
        }

        public void setYearStr(String yearStr) {
            this.yearStr = yearStr;
        }


        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getTimeMinutes() {
            return timeMinutes;
        }

        public void setTimeMinutes(String timeMinutes) {
            this.timeMinutes = timeMinutes;
        }

        public String getDayForWeek() {
            return dayForWeek;
        }

        public void setDayForWeek(String dayForWeek) {
            this.dayForWeek = dayForWeek;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getHasOrderStudent() {
            return hasOrderStudent;
        }

        public void setHasOrderStudent(String hasOrderStudent) {
            this.hasOrderStudent = hasOrderStudent;
        }

        public String getHasOrderTeacher() {
            return hasOrderTeacher;
        }

        public void setHasOrderTeacher(String hasOrderTeacher) {
            this.hasOrderTeacher = hasOrderTeacher;
        }

        public String getDateTimeStr() {
            return dateTimeStr;
        }

        public void setDateTimeStr(String dateTimeStr) {
            this.dateTimeStr = dateTimeStr;
        }

        public String getDayStr() {
            return dayStr;
        }

        public void setDayStr(String dayStr) {
            this.dayStr = dayStr;
        }

        public String getBoundaryUsed() {
            return boundaryUsed;
        }

        public void setBoundaryUsed(String boundaryUsed) {
            this.boundaryUsed = boundaryUsed;
        }

        public String getInstramentId() {
            return instramentId;
        }

        public void setInstramentId(String instramentId) {
            this.instramentId = instramentId;
        }

        public String getInstramentStr() {
            return instramentStr;
        }

        public void setInstramentStr(String instramentStr) {
            this.instramentStr = instramentStr;
        }
    }
}

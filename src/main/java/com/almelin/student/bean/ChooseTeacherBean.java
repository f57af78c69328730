/*
 * Holds the teacher-choice response: a flag string, an error code and message, the list of class
 * types, and the list of teachers to pick from. Its first three fields match AppointmentBean's,
 * but teacherList takes the place of the time grid. All values are Strings or lists that default
 * to null, so missing entries come back as null. Numbers such as countClass and teacherAge must be
 * parsed by callers.
 */
package com.almelin.student.bean;

import java.util.ArrayList;
import java.util.List;

public class ChooseTeacherBean {
    /**
     * canTempClass : 0
     * errorMsg : {"code":"","msg":""}
     * classType : []
     * teacherList : [{"gender":"0","teacherId":"72","countClass":"15","teacherAge":"10","teacherLabel":"小提琴","awardDesc":"","performDesc":""}]
     */

    private String canTempClass;
    /**
     * This ErrorMsgBean is a different nested type from AppointmentBean.ErrorMsgBean, even though
     * both hold code and msg, so one cannot be assigned to the other.
     */
    private ErrorMsgBean errorMsg;
    /**
     * The same concrete ArrayList of Parcelable ClassTypeBean as in AppointmentBean, which lets
     * the list go into a Bundle through putParcelableArrayList.
     */
    private ArrayList<ClassTypeBean> classType;
    private List<TeacherListBean> teacherList;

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
     * Returns the stored list itself. It is null if the input had no teacherList and empty if the
     * input held [].
     */
    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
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
     * One teacher entry. In the sample, gender "0", countClass "15" and teacherAge "10" are all
     * strings. Integer.parseInt("15") gives 15, but parsing a null or "" field throws
     * NumberFormatException.
     */
    public static class TeacherListBean {
        /**
         * gender : 0
         * teacherId : 72
         * countClass : 15
         * teacherAge : 10
         * teacherLabel : 小提琴
         * awardDesc :
         * performDesc :
         */

        private String gender;
        private String teacherId;
        /**
         * teacherShowName and headIcon are not in the sample above and stay null unless supplied.
         */
        private String teacherShowName;
        private String headIcon;
        private String countClass;
        private String teacherAge;
        private String teacherLabel;
        /**
         * In the sample, awardDesc and performDesc are "", so callers get empty text rather than
         * null when the input sends them blank.
         */
        private String awardDesc;
        private String performDesc;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherShowName() {
            return teacherShowName;
        }

        public void setTeacherShowName(String teacherShowName) {
            this.teacherShowName = teacherShowName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public String getCountClass() {
            return countClass;
        }

        public void setCountClass(String countClass) {
            this.countClass = countClass;
        }

        public String getTeacherAge() {
            return teacherAge;
        }

        public void setTeacherAge(String teacherAge) {
            this.teacherAge = teacherAge;
        }

        public String getTeacherLabel() {
            return teacherLabel;
        }

        public void setTeacherLabel(String teacherLabel) {
            this.teacherLabel = teacherLabel;
        }

        public String getAwardDesc() {
            return awardDesc;
        }

        public void setAwardDesc(String awardDesc) {
            this.awardDesc = awardDesc;
        }

        public String getPerformDesc() {
            return performDesc;
        }

        public void setPerformDesc(String performDesc) {
            this.performDesc = performDesc;
        }
    }

}

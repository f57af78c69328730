/*
 * Carries a list of medals, each with id, name, condition, lit and unlit image URLs, encouragement
 * text, time, the isDialog and isGet flags, and a redirect label and route. Both the outer class
 * and its nested entry class implement Serializable, so a whole list can be passed on as
 * serialized data. There is no logic here: every accessor reads or writes one field, with no
 * defaults, copying or checks.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

// 新版勋章列表
public class MedalBean implements Serializable{
    /**
     * Stays null until setMedalList is called, and the list passed in is kept as the same
     * reference. Callers that iterate it must handle null.
     */
    private List<MedalListBean> medalList;
    public List<MedalListBean> getMedalList() {
        return medalList;
    }
    public void setMedalList(List<MedalListBean> medalList) {
        this.medalList = medalList;
    }
    /**
     * Serializable as well, because Java serialization of the outer MedalBean also writes each
     * element of medalList. An element type that could not be serialized would make that fail.
     */
    public static class MedalListBean implements Serializable{
        //勋章id
        private String medalId;
        //是否有弹框 0:没有 1：有
        private int isDialog;

        /**
         * isDialog is a plain int. Nothing here limits it to the 0 and 1 values described above,
         * so any other number passes through unchanged.
         */
        public int getIsDialog() {
            return isDialog;
        }

        public void setIsDialog(int isDialog) {
            this.isDialog = isDialog;
        }

        //跳转文案
        private String redirectName;
        //跳转路由
        private String redirectUrl;

        public String getRedirectName() {
            return redirectName;
        }

        public void setRedirectName(String redirectName) {
            this.redirectName = redirectName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        //勋章名字
        private String medalName;
        //勋章条件
        private String medalCondition;
        //勋章图片-亮
        private String medalImgUrlYes;
        //勋章图片-暗
        private String medalImgUrlNo;
        //勋章鼓励语
        private String encouragement;
        //勋章获取时间
        private int medalTime;
        //是否获取弹框 0 为获取 1 已获取
        private int isGet;
        public String getMedalId() {
            return medalId;
        }

        public void setMedalId(String medalId) {
            this.medalId = medalId;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public String getMedalCondition() {
            return medalCondition;
        }

        public void setMedalCondition(String medalCondition) {
            this.medalCondition = medalCondition;
        }

        /**
         * The lit and unlit image URLs are kept side by side. Nothing in this class picks which
         * one to show.
         */
        public String getMedalImgUrlYes() {
            return medalImgUrlYes;
        }

        public void setMedalImgUrlYes(String medalImgUrlYes) {
            this.medalImgUrlYes = medalImgUrlYes;
        }

        public String getMedalImgUrlNo() {
            return medalImgUrlNo;
        }

        public void setMedalImgUrlNo(String medalImgUrlNo) {
            this.medalImgUrlNo = medalImgUrlNo;
        }

        public String getEncouragement() {
            return encouragement;
        }

        public void setEncouragement(String encouragement) {
            this.encouragement = encouragement;
        }

        public int getMedalTime() {
            return medalTime;
        }

        public void setMedalTime(int medalTime) {
            this.medalTime = medalTime;
        }

        /**
         * isGet is stored as received, with no mapping to a boolean. A check such as isGet == 1 is
         * left to the caller.
         */
        public int getIsGet() {
            return isGet;
        }

        public void setIsGet(int isGet) {
            this.isGet = isGet;
        }
    }
}

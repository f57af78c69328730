/*
 * Holds the data for the medal pop-up: a list of medal entries together with the user's current
 * score and the score field for the next level. Its entry type repeats most fields of MedalBean's
 * entries and adds a per-medal score, a level weight and a slot for an already loaded Glide
 * drawable. Unlike MedalBean, neither class here implements Serializable. Every method is a getter
 * or setter of one field.
 */
package com.almelin.student.bean;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.util.List;

//  勋章弹框数据
public class MedalDialogBean {
    /**
     * Stays null until set, and the list is stored by reference, so later changes by the caller
     * show through here.
     */
    private List<MedalListBean> medalList;
    public List<MedalListBean> getMedalList() {
        return medalList;
    }
    public void setMedalList(List<MedalListBean> medalList) {
        this.medalList = medalList;
    }
    /**
     * currentUserScore and nextLevelScore are kept as two independent ints. No difference or
     * progress value is derived from them in this class.
     */
    private int currentUserScore;
    // 下一级所需分值
    private int nextLevelScore;
    public int getCurrentUserScore() {
        return currentUserScore;
    }
    public void setCurrentUserScore(int currentUserScore) {
        this.currentUserScore = currentUserScore;
    }
    public int getNextLevelScore() {
        return nextLevelScore;
    }
    public void setNextLevelScore(int nextLevelScore) {
        this.nextLevelScore = nextLevelScore;
    }
    /**
     * This type is separate from MedalBean.MedalListBean even though the two share field names.
     * Moving a medal between them means copying field by field.
     */
    public static class MedalListBean {
        //勋章id
        private String medalId;
        //勋章名字
        private String medalName;
        //勋章分值
        private int medalScore;
        //勋章条件
        private String medalCondition;
        //勋章图片-亮
        private String medalImgUrlYes;
        //勋章鼓励语
        private String encouragement;
        //勋章获取时间
        private int medalTime;
//        是否有弹框 0:没有 1：有
        private int isDialog;
        //勋章图片-暗
        private String medalImgUrlNo;
        //跳转文案
        private String redirectName;
        //跳转路由
        private String redirectUrl;
        //勋章等级
        private int weight;
        /**
         * Holds an in-memory Glide image object rather than a URL, and nothing here fills it from
         * medalImgUrlYes or medalImgUrlNo. Its accessors are named getGetGlideDrawable and
         * setGetGlideDrawable after the field, so bean-style property lookups see a property named
         * getGlideDrawable.
         */
        private GlideDrawable getGlideDrawable;

        public GlideDrawable getGetGlideDrawable() {
            return getGlideDrawable;
        }

        public void setGetGlideDrawable(GlideDrawable getGlideDrawable) {
            this.getGlideDrawable = getGlideDrawable;
        }

        /**
         * medalScore is one medal's value. No total across medalList is kept or computed here.
         */
        public int getMedalScore() {
            return medalScore;
        }

        public void setMedalScore(int medalScore) {
            this.medalScore = medalScore;
        }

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

        public String getMedalImgUrlYes() {
            return medalImgUrlYes;
        }

        public void setMedalImgUrlYes(String medalImgUrlYes) {
            this.medalImgUrlYes = medalImgUrlYes;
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

        public int getIsDialog() {
            return isDialog;
        }

        public void setIsDialog(int isDialog) {
            this.isDialog = isDialog;
        }

        public String getMedalImgUrlNo() {
            return medalImgUrlNo;
        }

        public void setMedalImgUrlNo(String medalImgUrlNo) {
            this.medalImgUrlNo = medalImgUrlNo;
        }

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

        /**
         * weight is returned as stored. medalList is not sorted or filtered by it anywhere in this
         * class.
         */
        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}

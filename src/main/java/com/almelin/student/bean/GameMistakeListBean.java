/*
 * Groups wrong answers by knowledge point: the outer object carries the point number, title and
 * date, and subjectList holds one SubjectBean per wrong question. Only SubjectBean implements
 * Serializable, so a single question can be put into an Intent, while the outer group cannot be
 * serialized as a whole. Every field is a string copied through plain accessors, with no parsing
 * or decryption here.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 智能课程错题列表：一个知识点及其下的错题
 */
public class GameMistakeListBean {
    private String pointNo;  // 知识点编号
    private String pointTitle;  // 知识点名称
    private String createDate;  // 答题时间
    /**
     * May be null when never set; the getter hands out this same list reference, so edits by a
     * caller change the bean's contents.
     */
    private List<SubjectBean> subjectList;  // 错题

    /**
     * The getter and setter pairs only copy references; nothing is validated.
     */
    public String getPointNo() {
        return pointNo;
    }

    public void setPointNo(String pointNo) {
        this.pointNo = pointNo;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * 一道错题；在界面之间经 Intent 传递，所以可序列化
     */
    public static class SubjectBean implements Serializable {
        /**
         * A string, so sorting by it as text puts "10" before "2"; parse it to an int for numeric
         * order.
         */
        private String tempOrder;  // 组内序号（本地）
        /**
         * Like the other ids here it is a string, so compare it with equals, not ==.
         */
        private String subjectNo;  // 题目编号
        private String videoId;  // 视频 id
        private String subjectTitle;  // 题干
        private String subjectType;  // 题型
        /**
         * Raw option text, stored as given; unlike AnswerBean.getOptionList, nothing here decrypts
         * or parses it.
         */
        private String subjectOptions;  // 选项
        private String subjectAnswer;  // 正确答案
        private String mistakeAnswer;  // 错误答案
        private String analysis;  // 解析
        private String image;  // 题目图片
        /**
         * Per-question answer time, separate from the group-level createDate of the outer class.
         */
        private String date;  // 答题时间

        public String getTempOrder() {
            return tempOrder;
        }

        public void setTempOrder(String tempOrder) {
            this.tempOrder = tempOrder;
        }

        public String getSubjectNo() {
            return subjectNo;
        }

        public void setSubjectNo(String subjectNo) {
            this.subjectNo = subjectNo;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getSubjectOptions() {
            return subjectOptions;
        }

        public void setSubjectOptions(String subjectOptions) {
            this.subjectOptions = subjectOptions;
        }

        public String getSubjectAnswer() {
            return subjectAnswer;
        }

        public void setSubjectAnswer(String subjectAnswer) {
            this.subjectAnswer = subjectAnswer;
        }

        public String getMistakeAnswer() {
            return mistakeAnswer;
        }

        public void setMistakeAnswer(String mistakeAnswer) {
            this.mistakeAnswer = mistakeAnswer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Prints all eleven fields in declaration order, including the correct and wrong answers;
         * every value is a string, so a null field prints as "null".
         */
        @Override
        public String toString() {
            return "SubjectBean{" +
                    "tempOrder='" + tempOrder + '\'' +
                    ", subjectNo='" + subjectNo + '\'' +
                    ", videoId='" + videoId + '\'' +
                    ", subjectTitle='" + subjectTitle + '\'' +
                    ", subjectType='" + subjectType + '\'' +
                    ", subjectOptions='" + subjectOptions + '\'' +
                    ", subjectAnswer='" + subjectAnswer + '\'' +
                    ", mistakeAnswer='" + mistakeAnswer + '\'' +
                    ", analysis='" + analysis + '\'' +
                    ", image='" + image + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}

/*
 * Holds a course's detail together with its list of videos. The outer class carries course-level
 * data such as title, prices, purchase flag, counts and teacher fields, and the nested static
 * VideoListBean carries the same kind of data for each video plus an id and a type. All values,
 * including prices and counts, are kept as Strings, so callers must parse them before doing
 * arithmetic. The video list stays null until setVideoList is called.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * 课程详情及其视频列表
 */
public class VideoClassDesBean {
    private String title;  // 标题
    private String cover;  // 封面
    private String remarks;  // 简介
    /**
     * Kept as text; AmountUtils.getBigDecimal turns it into a two-decimal value and treats empty
     * text as zero.
     */
    private String price;  // 课时单价
    private String priceNum;  // 总价
    /**
     * A flag in String form; test it with equals rather than parsing, and expect null when it was
     * never set.
     */
    private String buyFlag;  // 是否已购 0 未购
    private String buyNum;  // 购买人数
    private String playNum;  // 播放次数
    private String classNum;  // 总课时
    private String teacherId;  // 老师 id
    private String teacherName;  // 老师姓名
    private String teacherHead;  // 老师头像
    private String teacherSynopsis;  // 老师简介
    /**
     * setVideoList stores the given list itself rather than a copy, so later changes to that list
     * show through getVideoList.
     */
    private List<VideoListBean> videoList;  // 视频

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceNum() {
        return priceNum;
    }

    public void setPriceNum(String priceNum) {
        this.priceNum = priceNum;
    }

    public String getBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(String buyFlag) {
        this.buyFlag = buyFlag;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public void setTeacherHead(String teacherHead) {
        this.teacherHead = teacherHead;
    }

    public String getTeacherSynopsis() {
        return teacherSynopsis;
    }

    public void setTeacherSynopsis(String teacherSynopsis) {
        this.teacherSynopsis = teacherSynopsis;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * 课程中的一个视频；type 1 为免费
     */
    public static class VideoListBean {
        /**
         * Each video entry carries its own id, while the outer course class holds no id of its own
         * here.
         */
        private String id;
        private String title;
        private String cover;
        private String remarks;
        /**
         * Per-video price, kept separately from the outer price and priceNum fields; like them it
         * is text.
         */
        private String price;
        /**
         * Kept as a String, so compare it with equals("1") instead of parsing it to decide whether
         * the video is free.
         */
        private String type;
        /**
         * Per-video purchase flag, held independently of the course-level buyFlag of the outer
         * class.
         */
        private String buyFlag;
        private String buyNum;
        private String playNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(String buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(String buyNum) {
            this.buyNum = buyNum;
        }

        public String getPlayNum() {
            return playNum;
        }

        public void setPlayNum(String playNum) {
            this.playNum = playNum;
        }
    }
}

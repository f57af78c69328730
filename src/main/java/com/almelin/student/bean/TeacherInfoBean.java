/*
 * Holds a teacher profile plus a list of CourseListsBean courses. The getters return the stored
 * strings as they are, so most fields still need decrypting by the reader, while wxAccount and
 * contact can be shown directly.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * 老师介绍；字段为 3DES 加密（wxAccount、contact 除外）
 */
public class TeacherInfoBean {
    private String teacherName;  // 姓名
    private String teacherHead;  // 头像
    /**
     * Rank arrives encrypted like the name and head image, so it cannot be sorted as it stands.
     */
    private String teacherRank;  // 等级
    private String teacherSynopsis;  // 简介
    /**
     * A string flag, not a boolean, so compare it by string value; it is also encrypted, so
     * decrypt it before checking.
     */
    private String isCollection;  // 是否已收藏
    /**
     * Plain text, unlike the fields around it, so it must not be passed through decryption.
     */
    private String wxAccount;  // 微信号
    private String contact;  // 联系方式
    /**
     * May be null when unset; the getter returns this same list, so edits by a caller show up in
     * the bean.
     */
    private List<CourseListsBean> courseLists;  // 课程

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

    public String getTeacherRank() {
        return teacherRank;
    }

    public void setTeacherRank(String teacherRank) {
        this.teacherRank = teacherRank;
    }

    public String getTeacherSynopsis() {
        return teacherSynopsis;
    }

    public void setTeacherSynopsis(String teacherSynopsis) {
        this.teacherSynopsis = teacherSynopsis;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getWxAccount() {
        return wxAccount;
    }

    public void setWxAccount(String wxAccount) {
        this.wxAccount = wxAccount;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public List<CourseListsBean> getCourseLists() {
        return courseLists;
    }

    public void setCourseLists(List<CourseListsBean> courseLists) {
        this.courseLists = courseLists;
    }

    /**
     * 老师的一门课程（字段为 3DES 加密）
     */
    public static class CourseListsBean {
        /**
         * Every course field, price included, is a string; price must be decrypted and then parsed
         * before any arithmetic.
         */
        private String id;
        private String title;
        private String cover;
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}

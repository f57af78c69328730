/*
 * Groups recently used courses into two lists, library courses and self-built courses, and makes
 * the whole group parcelable so it can pass between Android components. writeToParcel writes the
 * two lists in a fixed order, and the Parcel constructor reads them back in that same order into
 * new ArrayLists. The write side and the read side must therefore change together. SelfCourseBean
 * carries its three strings through a Parcel the same way.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecentClassMusicBookBean implements Parcelable {


    private List<ClassMusicBookBean.LibCourseBean> libCourse;
    private List<SelfCourseBean> selfCourse;

    public List<ClassMusicBookBean.LibCourseBean> getLibCourse() {
        return libCourse;
    }

    public void setLibCourse(List<ClassMusicBookBean.LibCourseBean> libCourse) {
        this.libCourse = libCourse;
    }

    public List<SelfCourseBean> getSelfCourse() {
        return selfCourse;
    }

    public void setSelfCourse(List<SelfCourseBean> selfCourse) {
        this.selfCourse = selfCourse;
    }

    /**
     * One self-built course with a name, an id and a category name, made parcelable on its own so
     * it can be written as a list element.
     */
    public static class SelfCourseBean implements Parcelable {

        /** 乐器或乐谱名称 */
        private String name;
        /** 乐器或乐谱id */
        private String classId;
        /** 所属分类 */
        private String oldName;




        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getOldName() {
            return oldName;
        }

        public void setOldName(String oldName) {
            this.oldName = oldName;
        }


        /**
         * Writes name, classId, oldName in this order; the Parcel constructor reads the same
         * order, so a new field must go in at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.classId);
            dest.writeString(this.oldName);
        }

        public SelfCourseBean() {
        }

        /**
         * Called by CREATOR to rebuild an instance; each readString must match a writeString in
         * writeToParcel, one for one.
         */
        protected SelfCourseBean(Parcel in) {
            this.name = in.readString();
            this.classId = in.readString();
            this.oldName = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by name to rebuild instances, so it must stay public, static
         * and final with this name.
         */
        public static final Creator<SelfCourseBean> CREATOR = new Creator<SelfCourseBean>() {
            @Override
            public SelfCourseBean createFromParcel(Parcel source) {
                return new SelfCourseBean(source);
            }

            @Override
            public SelfCourseBean[] newArray(int size) {
                return new SelfCourseBean[size];
            }
        };
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element as a generic value, so every element type must be one
        // Parcel can write. A null list is written as a length of -1.
        dest.writeList(this.libCourse);
        dest.writeList(this.selfCourse);
    }

    public RecentClassMusicBookBean() {
    }

    /**
     * Each list is read with its element class's loader so the framework can resolve the element
     * classes. A list that was null when written has a length of -1 and reads zero items, so it
     * comes back as an empty list rather than null.
     */
    protected RecentClassMusicBookBean(Parcel in) {
        this.libCourse = new ArrayList<>();
        in.readList(this.libCourse, ClassMusicBookBean.LibCourseBean.class.getClassLoader());
        this.selfCourse = new ArrayList<>();
        in.readList(this.selfCourse, SelfCourseBean.class.getClassLoader());
    }

    public static final Creator<RecentClassMusicBookBean> CREATOR = new Creator<RecentClassMusicBookBean>() {
        @Override
        public RecentClassMusicBookBean createFromParcel(Parcel source) {
            return new RecentClassMusicBookBean(source);
        }

        @Override
        public RecentClassMusicBookBean[] newArray(int size) {
            return new RecentClassMusicBookBean[size];
        }
    };
}

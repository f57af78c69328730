/*
 * Holds the course material lists for a class: libCourse entries, each with a book, a song and a
 * selection flag, and selfCourse as plain strings. The outer bean and LibCourseBean both implement
 * Parcelable, so they can be passed between Android components. The outer bean writes libCourse
 * with writeList, which writes each entry through its own writeToParcel. It reads the list back
 * with readList using LibCourseBean's class loader, so both classes must keep their write and read
 * orders matched.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 校区教材(新)
 */
public class ClassMusicBookBean implements Parcelable {

    /**
     * libCourse : [{"bookName":"123","songId":1,"songName":"111"}]
     * selfCourse : []
     */

    private List<LibCourseBean> libCourse;
    private List<String> selfCourse;

    public List<LibCourseBean> getLibCourse() {
        return libCourse;
    }

    public void setLibCourse(List<LibCourseBean> libCourse) {
        this.libCourse = libCourse;
    }

    public List<String> getSelfCourse() {
        return selfCourse;
    }

    public void setSelfCourse(List<String> selfCourse) {
        this.selfCourse = selfCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, libCourse and then selfCourse, must match the order in which the Parcel
        // constructor reads them back.
        dest.writeList(this.libCourse);
        dest.writeStringList(this.selfCourse);
    }

    public ClassMusicBookBean() {
    }

    protected ClassMusicBookBean(Parcel in) {
        // readList fills a list passed to it instead of returning one, so an empty ArrayList has
        // to exist first.
        this.libCourse = new ArrayList<LibCourseBean>();
        in.readList(this.libCourse, LibCourseBean.class.getClassLoader());
        // createStringArrayList builds a new list, or returns null when a null list was written.
        this.selfCourse = in.createStringArrayList();
    }

    /**
     * Android finds this field by reflection when it unparcels, so it has to stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<ClassMusicBookBean> CREATOR = new Parcelable.Creator<ClassMusicBookBean>() {
        @Override
        public ClassMusicBookBean createFromParcel(Parcel source) {
            return new ClassMusicBookBean(source);
        }

        @Override
        public ClassMusicBookBean[] newArray(int size) {
            return new ClassMusicBookBean[size];
        }
    };

    public static class LibCourseBean implements Parcelable {
        /**
         * bookName : 123
         * songId : 1
         * songName : 111
         */

        private int isCheck; //当前教材是否已被选中  0未选择  1已选择  选中优先级最高
        private String oldClassId;
        private String oldName;

        private String bookName;
        private int songId;
        private String songName;

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public String getOldClassId() {
            return oldClassId;
        }

        public String getOldName() {
            return oldName;
        }

        public void setOldName(String oldName) {
            this.oldName = oldName;
        }

        public void setOldClassId(String oldClassId) {
            this.oldClassId = oldClassId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public int getSongId() {
            return songId;
        }

        public void setSongId(int songId) {
            this.songId = songId;
        }

        public String getSongName() {
            return songName;
        }

        public void setSongName(String songName) {
            this.songName = songName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public LibCourseBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is isCheck, bookName, songId, songName, oldClassId, oldName, which
            // differs from the field declaration order. The constructor below reads in this same
            // order, and any added field must be written and read at the same position in both.
            dest.writeInt(this.isCheck);
            dest.writeString(this.bookName);
            dest.writeInt(this.songId);
            dest.writeString(this.songName);
            dest.writeString(this.oldClassId);
            dest.writeString(this.oldName);
        }

        /**
         * Reading one field out of order shifts every value after it. For example, swapping songId
         * and songName would read a string where an int was written.
         */
        protected LibCourseBean(Parcel in) {
            this.isCheck = in.readInt();
            this.bookName = in.readString();
            this.songId = in.readInt();
            this.songName = in.readString();
            this.oldClassId = in.readString();
            this.oldName = in.readString();
        }

        public static final Parcelable.Creator<LibCourseBean> CREATOR = new Parcelable.Creator<LibCourseBean>() {
            @Override
            public LibCourseBean createFromParcel(Parcel source) {
                return new LibCourseBean(source);
            }

            @Override
            public LibCourseBean[] newArray(int size) {
                return new LibCourseBean[size];
            }
        };
    }
}

/*
 * A Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so the two stay in step.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学习记录详情中的一份学生作品；随所在的 Parcelable bean 一起打包，目前不带字段
 */
public class StudentWorkBean implements Parcelable {

    public StudentWorkBean() {
    }

    protected StudentWorkBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * CREATOR is the static factory Android uses to unparcel; any new field must be written and
     * read in the same order.
     */
    public static final Creator<StudentWorkBean> CREATOR = new Creator<StudentWorkBean>() {
        @Override
        public StudentWorkBean createFromParcel(Parcel source) {
            return new StudentWorkBean(source);
        }

        @Override
        public StudentWorkBean[] newArray(int size) {
            return new StudentWorkBean[size];
        }
    };
}

/*
 * Parcelable value with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance comes back from a Parcel as an empty object through CREATOR.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学习记录详情的一个时段；随所在的 Parcelable bean 一起打包，目前不带字段
 */
public class TimeIntervalBean implements Parcelable {

    public TimeIntervalBean() {
    }

    protected TimeIntervalBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android's Parcel looks this field up by the name CREATOR to rebuild instances, so it must
     * stay public, static, final and keep that name.
     */
    public static final Creator<TimeIntervalBean> CREATOR = new Creator<TimeIntervalBean>() {
        @Override
        public TimeIntervalBean createFromParcel(Parcel source) {
            return new TimeIntervalBean(source);
        }

        @Override
        public TimeIntervalBean[] newArray(int size) {
            return new TimeIntervalBean[size];
        }
    };
}

/*
 * Parcelable value with no fields: nothing is written to or read from the Parcel, so every
 * unparcelled instance matches a freshly constructed one.
 */
package com.almelin.student.bean.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传给 web 的乐谱本中的一页图片；随 EditMusicBookBean 一起打包，目前不带字段
 */
public class PictureRotateBean implements Parcelable {

    public PictureRotateBean() {
    }

    protected PictureRotateBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Parcel finds this public static final field by the name CREATOR to rebuild instances, so it
     * must keep that name.
     */
    public static final Creator<PictureRotateBean> CREATOR = new Creator<PictureRotateBean>() {
        @Override
        public PictureRotateBean createFromParcel(Parcel source) {
            return new PictureRotateBean(source);
        }

        @Override
        public PictureRotateBean[] newArray(int size) {
            return new PictureRotateBean[size];
        }
    };
}

/*
 * Implements Parcelable with no state: writeToParcel writes nothing and the Parcel constructor
 * reads nothing, which keeps both sides in step.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页“说一下”列表的一项；随所在的 Parcelable bean 一起打包，目前不带字段
 */
public class HomeIntroBean implements Parcelable {

    public HomeIntroBean() {
    }

    protected HomeIntroBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android uses this static CREATOR to rebuild instances; any field that is added must be
     * written and read in the same order in both methods.
     */
    public static final Creator<HomeIntroBean> CREATOR = new Creator<HomeIntroBean>() {
        @Override
        public HomeIntroBean createFromParcel(Parcel source) {
            return new HomeIntroBean(source);
        }

        @Override
        public HomeIntroBean[] newArray(int size) {
            return new HomeIntroBean[size];
        }
    };
}

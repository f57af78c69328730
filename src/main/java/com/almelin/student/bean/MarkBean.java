/*
 * Holds one tag with a name, a count kept as text and a code, and implements Parcelable so it can
 * be passed through Android Parcels. writeToParcel and the Parcel constructor must handle the
 * three strings in the same order, name, count, code, or values land in the wrong fields.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkBean implements Parcelable {
    private String tagName;
    /**
     * Starts as "0" for the no-arg constructor, but the Parcel constructor overwrites it with
     * whatever was written, which may be null.
     */
    private String tagNum = "0";
    private String tagCode;

    public MarkBean() {

    }

    protected MarkBean(Parcel in) {
        tagName = in.readString();
        tagNum = in.readString();
        tagCode = in.readString();
    }

    /**
     * The static CREATOR that Parcelable requires to rebuild instances; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<MarkBean> CREATOR = new Creator<MarkBean>() {
        @Override
        public MarkBean createFromParcel(Parcel in) {
            return new MarkBean(in);
        }

        @Override
        public MarkBean[] newArray(int size) {
            return new MarkBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tagName);
        dest.writeString(tagNum);
        dest.writeString(tagCode);
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public void setTagNum(String tagNum) {
        this.tagNum = tagNum;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }
}

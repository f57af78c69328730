/*
 * Teacher's after-class remark text and image list, Parcelable so Android can pass it between
 * components. writeToParcel writes remarkOut and then the image list, and the Parcel constructor
 * reads them back in that same order; both sides must change together when a field is added.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *
 * 老师课后评语
 */
public class CourseRemarkBean implements Parcelable {
    /**
     * remarkOut : 智商余额不足，技能点亮！
     * remarkOutImage : [""]
     */

    private String remarkOut;
    private List<String> remarkOutImage;

    public String getRemarkOut() {
        return remarkOut;
    }

    public void setRemarkOut(String remarkOut) {
        this.remarkOut = remarkOut;
    }

    public List<String> getRemarkOutImage() {
        return remarkOutImage;
    }

    public void setRemarkOutImage(List<String> remarkOutImage) {
        this.remarkOutImage = remarkOutImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.remarkOut);
        dest.writeStringList(this.remarkOutImage);
    }

    public CourseRemarkBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; createStringArrayList builds a new
     * list from the parcel rather than reusing the sender's.
     */
    protected CourseRemarkBean(Parcel in) {
        this.remarkOut = in.readString();
        this.remarkOutImage = in.createStringArrayList();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * only allocates an array whose slots start null.
     */
    public static final Parcelable.Creator<CourseRemarkBean> CREATOR = new Parcelable.Creator<CourseRemarkBean>() {
        @Override
        public CourseRemarkBean createFromParcel(Parcel source) {
            return new CourseRemarkBean(source);
        }

        @Override
        public CourseRemarkBean[] newArray(int size) {
            return new CourseRemarkBean[size];
        }
    };
}

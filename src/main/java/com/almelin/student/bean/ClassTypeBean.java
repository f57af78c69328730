/*
 * Describes one class type: an instrument and a lesson length, each given as an int code plus a
 * display name. It implements Parcelable, so lists of it can be passed between Android components.
 * writeToParcel and the Parcel constructor both use the order instrumentType, instrumentName,
 * classTimeType, classTimeName, and that order has to stay in step for values to land in the right
 * fields.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassTypeBean implements Parcelable {


    /**
     * instrumentType : 0
     * instrumentName : 声乐
     * classTimeType : 0
     * classTimeName : 20分钟
     */

    private int instrumentType=0;
    private String instrumentName;
    private int classTimeType=0;
    private String classTimeName;

    public ClassTypeBean() {

    }

    public int getInstrumentType() {
        return instrumentType;
    }

    /**
     * This constructor is public, so it can also be called outside CREATOR. It reads fields in
     * exactly the order writeToParcel writes them.
     */
    public ClassTypeBean(Parcel in) {
        this.instrumentType = in.readInt();
        this.instrumentName = in.readString();
        this.classTimeType = in.readInt();
        this.classTimeName = in.readString();
    }

    public void setInstrumentType(int instrumentType) {
        this.instrumentType = instrumentType;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public int getClassTimeType() {
        return classTimeType;
    }

    public void setClassTimeType(int classTimeType) {
        this.classTimeType = classTimeType;
    }

    public String getClassTimeName() {
        return classTimeName;
    }

    public void setClassTimeName(String classTimeName) {
        this.classTimeName = classTimeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.instrumentType);
        dest.writeString(this.instrumentName);
        dest.writeInt(this.classTimeType);
        dest.writeString(this.classTimeName);
    }

    public static final Parcelable.Creator<ClassTypeBean> CREATOR = new Parcelable.Creator<ClassTypeBean>() {
        @Override
        public ClassTypeBean createFromParcel(Parcel source) {
            return new ClassTypeBean(source);
        }

        @Override
        public ClassTypeBean[] newArray(int size) {
            return new ClassTypeBean[size];
        }
    };


}

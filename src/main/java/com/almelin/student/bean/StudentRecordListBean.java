/*
 * Holds one record's summary for a list entry and makes it Parcelable, so it can be written to a
 * Parcel and rebuilt through CREATOR. writeToParcel and the Parcel constructor share one fixed
 * order of twelve values: eleven Strings, plus recordDown as an int in tenth place. Any change to
 * one of them has to be made to the other as well.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Times, status and score are all kept as raw Strings, with no parsing or validation here.
 */
public class StudentRecordListBean implements Parcelable {
    private  String headIcon;//图片
    private  String  instrumentName;//课程名称
    private  String recordId;
    private  String  userNick;//上课老师
    private  String classStart;//上课时间（开始时间）
    private  String classEnd;//上课时间（结束时间）
    private  String recordStatus;//状态
    private  String totalScore;//得分
    private  String classId;
    /**
     * The only int field; it is written with writeInt at the tenth position.
     */
    private  int recordDown;
    private  String grade;
    /**
     * Stored as a String, not a boolean; the class keeps whatever text it is given.
     */
    private  String useNewData;

    public String getUseNewData() {
        return useNewData;
    }

    public void setUseNewData(String useNewData) {
        this.useNewData = useNewData;
    }

    public int getRecordDown() {
        return recordDown;
    }

    public void setRecordDown(int recordDown) {
        this.recordDown = recordDown;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getClassStart() {
        return classStart;
    }

    public void setClassStart(String classStart) {
        this.classStart = classStart;
    }

    public String getClassEnd() {
        return classEnd;
    }

    public void setClassEnd(String classEnd) {
        this.classEnd = classEnd;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Leaves every string null and recordDown at 0.
     */
    public StudentRecordListBean() {
    }

    @Override
    public int describeContents() {
    return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headIcon);
        dest.writeString(this.instrumentName);
        dest.writeString(this.recordId);
        dest.writeString(this.userNick);
        dest.writeString(this.classStart);
        dest.writeString(this.classEnd);
        dest.writeString(this.recordStatus);
        dest.writeString(this.totalScore);
        dest.writeString(this.classId);
        dest.writeInt(this.recordDown);
        dest.writeString(this.grade);
        dest.writeString(this.useNewData);
    }

    /**
     * Protected, so code outside the package gets instances through CREATOR. recordDown is read
     * with readInt at the same tenth position where it was written.
     */
    protected StudentRecordListBean(Parcel in) {
        this.headIcon = in.readString();
        this.instrumentName = in.readString();
        this.recordId = in.readString();
        this.userNick = in.readString();
        this.classStart = in.readString();
        this.classEnd = in.readString();
        this.recordStatus = in.readString();
        this.totalScore = in.readString();
        this.classId = in.readString();
        this.recordDown = in.readInt();
        this.grade = in.readString();
        this.useNewData = in.readString();
    }

    /**
     * The platform looks this field up by the name CREATOR when rebuilding the bean from a parcel.
     */
    public static final Creator<StudentRecordListBean> CREATOR = new Creator<StudentRecordListBean>() {
    @Override
    public StudentRecordListBean createFromParcel(Parcel source) {
        return new StudentRecordListBean(source);
    }

    @Override
    public StudentRecordListBean[] newArray(int size) {
        return new StudentRecordListBean[size];
    }
    };
}

/*
 * Holds one record of course, pricing, consumption and user fields as strings, plus a boxed
 * Boolean flag, and lets Android carry it between components in a Parcel. An instance is built
 * either through the no-argument constructor and the setters, or from a Parcel via CREATOR, which
 * calls the protected Parcel constructor. writeToParcel writes the twenty strings and then the
 * flag in one fixed order, and the Parcel constructor reads them back in exactly that order. The
 * two sequences form one shared format, so any field added, removed or moved must change both
 * methods at the same position.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Amounts, counts and times are all kept as text; nothing in this class parses, validates or
 * compares them, so any numeric handling is left to callers.
 */
public class DistributionsBean implements Parcelable {
    /**
     * Leaves every String field null and institutionFlag false, so a bean built this way and
     * parcelled before any setter runs yields a copy with twenty nulls and a false flag.
     */
    public DistributionsBean() {
    }

    private String awardMoney;
    private String courseCover;
    private String courseDes;
    private String courseGradeLevelText;
    private String courseNo;
    private String courseNum;
    private String coursePrice;
    private String courseProjectEditionText;
    private String courseProjectTypeText;
    private String courseText;
    private String createTime;
    private String endTime;
    private String freeVideoNum;
    private String id;
    private String status;
    private String totalConsume;
    private String currentConsume;
    private String userNo;
    private String userName;
    private String userIcon;
    /**
     * Boxed rather than primitive, so it can hold null after setInstitutionFlag(null); the false
     * default only covers instances that were never given another value.
     */
    private Boolean institutionFlag=false;

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getCourseDes() {
        return courseDes;
    }

    public void setCourseDes(String courseDes) {
        this.courseDes = courseDes;
    }

    public String getCourseGradeLevelText() {
        return courseGradeLevelText;
    }

    public void setCourseGradeLevelText(String courseGradeLevelText) {
        this.courseGradeLevelText = courseGradeLevelText;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public String getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(String coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getCourseProjectEditionText() {
        return courseProjectEditionText;
    }

    public void setCourseProjectEditionText(String courseProjectEditionText) {
        this.courseProjectEditionText = courseProjectEditionText;
    }

    public String getCourseProjectTypeText() {
        return courseProjectTypeText;
    }

    public void setCourseProjectTypeText(String courseProjectTypeText) {
        this.courseProjectTypeText = courseProjectTypeText;
    }

    public String getCourseText() {
        return courseText;
    }

    public void setCourseText(String courseText) {
        this.courseText = courseText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFreeVideoNum() {
        return freeVideoNum;
    }

    public void setFreeVideoNum(String freeVideoNum) {
        this.freeVideoNum = freeVideoNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(String totalConsume) {
        this.totalConsume = totalConsume;
    }

    public String getCurrentConsume() {
        return currentConsume;
    }

    public void setCurrentConsume(String currentConsume) {
        this.currentConsume = currentConsume;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * May return null, because the setter and the Parcel constructor both accept null; unboxing
     * the result straight into a boolean would then throw NullPointerException.
     */
    public Boolean getInstitutionFlag() {
        return institutionFlag;
    }

    public void setInstitutionFlag(Boolean institutionFlag) {
        this.institutionFlag = institutionFlag;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; Parcel has no field names, so a
     * mismatch shifts each later value into the wrong field instead of failing. A null written by
     * writeString comes back as null from readString.
     */
    protected DistributionsBean(Parcel in) {
        awardMoney = in.readString();
        courseCover = in.readString();
        courseDes = in.readString();
        courseGradeLevelText = in.readString();
        courseNo = in.readString();
        courseNum = in.readString();
        coursePrice = in.readString();
        courseProjectEditionText = in.readString();
        courseProjectTypeText = in.readString();
        courseText = in.readString();
        createTime = in.readString();
        endTime = in.readString();
        freeVideoNum = in.readString();
        id = in.readString();
        status = in.readString();
        totalConsume = in.readString();
        currentConsume = in.readString();
        userNo = in.readString();
        userName = in.readString();
        userIcon = in.readString();
        // readValue returns whatever writeValue stored, including null, and the cast turns it back
        // into a Boolean; the class loader argument is what readValue needs to resolve the stored
        // type.
        institutionFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors, which is true here because only
        // strings and a Boolean are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the read order of the Parcel constructor and must stay
        // identical to it.
        dest.writeString(awardMoney);
        dest.writeString(courseCover);
        dest.writeString(courseDes);
        dest.writeString(courseGradeLevelText);
        dest.writeString(courseNo);
        dest.writeString(courseNum);
        dest.writeString(coursePrice);
        dest.writeString(courseProjectEditionText);
        dest.writeString(courseProjectTypeText);
        dest.writeString(courseText);
        dest.writeString(createTime);
        dest.writeString(endTime);
        dest.writeString(freeVideoNum);
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(totalConsume);
        dest.writeString(currentConsume);
        dest.writeString(userNo);
        dest.writeString(userName);
        dest.writeString(userIcon);
        // writeValue is used instead of a primitive boolean write because it records a type tag,
        // so a null flag survives the round trip as null rather than failing or becoming false.
        dest.writeValue(institutionFlag);
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so it
     * must keep that name even though no code here references it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DistributionsBean> CREATOR = new Parcelable.Creator<DistributionsBean>() {
        @Override
        public DistributionsBean createFromParcel(Parcel in) {
            return new DistributionsBean(in);
        }

        @Override
        public DistributionsBean[] newArray(int size) {
            // Returns an array of nulls; the framework fills each slot itself.
            return new DistributionsBean[size];
        }
    };
}

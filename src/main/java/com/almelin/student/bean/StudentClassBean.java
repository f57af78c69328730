/*
 * Carries the home-page data for a student's classes: a home type, a tab count and the sections
 * zeroList, twoList, threeList and fourList. The class is parcelable, and writeToParcel and the
 * Parcel constructor must handle the same fields in the same order. fourList and threeList travel
 * as nested Parcelables. Each rebuilds itself through its own CREATOR or class loader, so their
 * types must stay Parcelable for this class to compile and work.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudentClassBean implements Parcelable {

    private int homeType;   //home页面分类
    private int preList;   //评测tab数量
    private List<CouresDetailBean> zeroList;
    private StudentRecordDetailBean threeList; //评测完成
    private List<CouresDetailBean> twoList; //复习分类
    private FourListBean fourList;    //预习分类


    public FourListBean getFourList() {
        return fourList;
    }

    public void setFourList(FourListBean fourList) {
        this.fourList = fourList;
    }

    public StudentRecordDetailBean getThreeList() {
        return threeList;
    }

    public void setThreeList(StudentRecordDetailBean threeList) {
        this.threeList = threeList;
    }

    public List<CouresDetailBean> getTwoList() {
        return twoList;
    }

    public void setTwoList(List<CouresDetailBean> twoList) {
        this.twoList = twoList;
    }

    public int getPreList() {
        return preList;
    }

    public void setPreList(int preList) {
        this.preList = preList;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public List<CouresDetailBean> getZeroList() {
        return zeroList;
    }

    public void setZeroList(List<CouresDetailBean> zeroList) {
        this.zeroList = zeroList;
    }

    /**
     * The preview section: an introduction URL plus a list of HomeIntroBean items, parcelled as a
     * unit when nested in StudentClassBean.
     */
    public static class FourListBean implements Parcelable {
        private String introduceUrl;
        private List<HomeIntroBean> speakList;

        public String getIntroduceUrl() {
            return introduceUrl;
        }

        public void setIntroduceUrl(String introduceUrl) {
            this.introduceUrl = introduceUrl;
        }

        public List<HomeIntroBean> getSpeakList() {
            return speakList;
        }

        public void setSpeakList(List<HomeIntroBean> speakList) {
            this.speakList = speakList;
        }

        @Override
        public int describeContents() {
            return 0;
        }



        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.introduceUrl);
            // writeTypedList writes each item through its own writeToParcel without class names,
            // so the reader must know the type; a null list is written as length -1.
            dest.writeTypedList(this.speakList);
        }

        public FourListBean() {
        }

        /**
         * createTypedArrayList uses HomeIntroBean.CREATOR to rebuild each item. It returns null
         * when the written length was -1, so a null speakList comes back as null.
         */
        protected FourListBean(Parcel in) {
            this.introduceUrl = in.readString();
            this.speakList = in.createTypedArrayList(HomeIntroBean.CREATOR);
        }

        public static final Creator<FourListBean> CREATOR = new Creator<FourListBean>() {
            @Override
            public FourListBean createFromParcel(Parcel source) {
                return new FourListBean(source);
            }

            @Override
            public FourListBean[] newArray(int size) {
                return new FourListBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }


    // Only homeType, preList, fourList and threeList are parcelled
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.homeType);
        dest.writeInt(this.preList);
        // writeParcelable records each object's class name before its contents, and a null object
        // is written as a null name. This lets either section be absent.
        dest.writeParcelable(this.fourList, flags);
        dest.writeParcelable(this.threeList, flags);
    }

    public StudentClassBean() {
    }

    /**
     * Reads two ints, then fourList, then threeList, matching the write order exactly; swapping
     * any two reads would shift the data and misread the Parcel. Fields that were not written stay
     * null on the rebuilt object.
     */
    protected StudentClassBean(Parcel in) {
        this.homeType = in.readInt();
        this.preList = in.readInt();
        // The loader passed here is used to find the class named in the Parcel; a null was written
        // as null and reads back as null.
        this.fourList = in.readParcelable(FourListBean.class.getClassLoader());
        this.threeList = in.readParcelable(StudentRecordDetailBean.class.getClassLoader());
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<StudentClassBean> CREATOR = new Parcelable.Creator<StudentClassBean>() {
        @Override
        public StudentClassBean createFromParcel(Parcel source) {
            return new StudentClassBean(source);
        }

        @Override
        public StudentClassBean[] newArray(int size) {
            return new StudentClassBean[size];
        }
    };
}

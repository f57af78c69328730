/*
 * Collects the detail of a past class record into one Parcelable object: score, class info, access
 * list, image groups, audio, laud list, an introduction URL, speak list, tags with a tag count,
 * time intervals, countTime and a smart-classroom flag. Most nested types come from
 * StudentRecordDetailBean. writeToParcel and the Parcel constructor handle the thirteen fields in
 * the same order. That order is three single parcelables, two lists written in the untyped form,
 * then strings, typed lists and ints. getScore substitutes an empty ScoreBean for null, and the
 * nested ImageBean parcels only its name and path.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almelin.student.other.adapter.CourseRequireViewAdapter;

import java.util.ArrayList;
import java.util.List;

//  老课详情
public class OldStudentRecordDetailBean implements Parcelable {

    //  获取上课评分手势0:星星,1:分数
    private StudentRecordDetailBean.ScoreBean score;
    //  基本信息
    private StudentRecordDetailBean.ClassInfoBean classInfo;
    /**
     * accessList is written with writeParcelable, which only compiles for a Parcelable type. The
     * same holds for score and classInfo.
     */
    private StudentRecordDetailBean.AccessListBean accessList;
    /**
     * The image and audio lists use writeList and readList instead of the typed form. Each element
     * is therefore written with its class name and read back with the element class's loader.
     */
    private List<ImageBean> image;
    private List<StudentRecordDetailBean.AudioBean> audio;
    private List<StudentRecordDetailBean.LaudListBean> laudList;
    // 课程推荐跳转
    private String introduceUrl;
    // 老课介绍数据结构
    private List<HomeIntroBean> speakList;
    // 老课标记
    private List<MarkBean> tagList;
    // 老课标记 （判断是否有 标记内容）
    private int tagCount;
    // 老课列表
    private List<TimeIntervalBean> timeInterval;
    /**
     * Written after timeInterval and before isIntelligentClassroom. Moving it on one side only
     * would misalign every read that follows.
     */
    private int countTime;
//  是否是智能课堂
    private int isIntelligentClassroom;

    public int getIsIntelligentClassroom() {
        return isIntelligentClassroom;
    }

    public void setIsIntelligentClassroom(int isIntelligentClassroom) {
        this.isIntelligentClassroom = isIntelligentClassroom;
    }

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

    /**
     * Returns a new empty ScoreBean whenever score is null, so callers never receive null. That
     * object is not stored, so each call while score is null makes a fresh one, and any edits to
     * it are lost.
     */
    public StudentRecordDetailBean.ScoreBean getScore() {
        return score==null?new StudentRecordDetailBean.ScoreBean():score;
    }

    public void setScore(StudentRecordDetailBean.ScoreBean score) {
        this.score = score;
    }

    public StudentRecordDetailBean.ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(StudentRecordDetailBean.ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    public StudentRecordDetailBean.AccessListBean getAccessList() {
        return accessList;
    }

    public void setAccessList(StudentRecordDetailBean.AccessListBean accessList) {
        this.accessList = accessList;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public List<StudentRecordDetailBean.AudioBean> getAudio() {
        return audio;
    }

    public void setAudio(List<StudentRecordDetailBean.AudioBean> audio) {
        this.audio = audio;
    }

    public List<StudentRecordDetailBean.LaudListBean> getLaudList() {
        return laudList;
    }

    public void setLaudList(List<StudentRecordDetailBean.LaudListBean> laudList) {
        this.laudList = laudList;
    }

    public List<MarkBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<MarkBean> tagList) {
        this.tagList = tagList;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public List<TimeIntervalBean> getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(List<TimeIntervalBean> timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public OldStudentRecordDetailBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the content and accepts null, which comes
        // back as null in the constructor.
        dest.writeParcelable(this.score, flags);
        dest.writeParcelable(this.classInfo, flags);
        dest.writeParcelable(this.accessList, flags);
        // The constructor always fills a freshly allocated ArrayList with readList. A null image
        // or audio list written here therefore comes back as an empty list, while the typed lists
        // below come back as null.
        dest.writeList(this.image);
        dest.writeList(this.audio);
        // writeTypedList writes each element through its own writeToParcel. The constructor
        // rebuilds each one with the matching CREATOR: LaudListBean, HomeIntroBean, MarkBean and
        // TimeIntervalBean.
        dest.writeTypedList(this.laudList);
        dest.writeString(this.introduceUrl);
        dest.writeTypedList(this.speakList);
        dest.writeTypedList(this.tagList);
        dest.writeInt(this.tagCount);
        dest.writeTypedList(this.timeInterval);
        dest.writeInt(this.countTime);
        dest.writeInt(this.isIntelligentClassroom);
    }

    /**
     * Reads mirror writeToParcel one for one. Adding a field means inserting its write and its
     * read at the same position.
     */
    protected OldStudentRecordDetailBean(Parcel in) {
        this.score = in.readParcelable(StudentRecordDetailBean.ScoreBean.class.getClassLoader());
        this.classInfo = in.readParcelable(StudentRecordDetailBean.ClassInfoBean.class.getClassLoader());
        this.accessList = in.readParcelable(StudentRecordDetailBean.AccessListBean.class.getClassLoader());
        // readList fills an existing list rather than returning one, so the list has to be
        // allocated first.
        this.image = new ArrayList<ImageBean>();
        in.readList(this.image, ImageBean.class.getClassLoader());
        this.audio = new ArrayList<StudentRecordDetailBean.AudioBean>();
        in.readList(this.audio, StudentRecordDetailBean.AudioBean.class.getClassLoader());
        this.laudList = in.createTypedArrayList(StudentRecordDetailBean.LaudListBean.CREATOR);
        this.introduceUrl = in.readString();
        this.speakList = in.createTypedArrayList(HomeIntroBean.CREATOR);
        this.tagList = in.createTypedArrayList(MarkBean.CREATOR);
        this.tagCount = in.readInt();
        this.timeInterval = in.createTypedArrayList(TimeIntervalBean.CREATOR);
        this.countTime = in.readInt();
        this.isIntelligentClassroom = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OldStudentRecordDetailBean> CREATOR = new Parcelable.Creator<OldStudentRecordDetailBean>() {
        @Override
        public OldStudentRecordDetailBean createFromParcel(Parcel source) {
            return new OldStudentRecordDetailBean(source);
        }

        @Override
        public OldStudentRecordDetailBean[] newArray(int size) {
            return new OldStudentRecordDetailBean[size];
        }
    };

    /**
     * Only name and path go into the Parcel. The adapter reference is not written, so it is null
     * on any ImageBean rebuilt from a Parcel.
     */
    public static class ImageBean implements Parcelable {

        private String name;
        private List<String> path;
        /**
         * Lets a view adapter be attached to each image group. It lives only in memory and is left
         * out of writeToParcel.
         */
        private CourseRequireViewAdapter courseRequireViewAdapter;

        public CourseRequireViewAdapter getCourseRequireViewAdapter() {
            return courseRequireViewAdapter;
        }

        public void setCourseRequireViewAdapter(CourseRequireViewAdapter courseRequireViewAdapter) {
            this.courseRequireViewAdapter = courseRequireViewAdapter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getPath() {
            return path;
        }

        public void setPath(List<String> path) {
            this.path = path;
        }

        public ImageBean() {
        }

        protected ImageBean(Parcel in) {
            this.name = in.readString();
            // createStringArrayList is the counterpart of writeStringList, and a null path list
            // comes back as null.
            this.path = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeStringList(this.path);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel source) {
                return new ImageBean(source);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };
    }
}

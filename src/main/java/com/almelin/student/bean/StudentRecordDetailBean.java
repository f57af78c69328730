/*
 * Carries the detail of one student record as a tree of Parcelable beans, so the whole tree can be
 * written to an android.os.Parcel and rebuilt from it. The outer bean writes its nested score,
 * class-info and assessment beans with writeParcelable, its image and audio lists with writeList,
 * and its other lists with writeTypedList. Its Parcel constructor reads the same values back in
 * the same order, so the write method and the constructor together define one format. Assessment
 * tags nest one level deeper, as good and bad lists under AccessListBean.TagListBean. AudioBean
 * also keeps in-memory playback fields that the parcel drops, and ImageBean holds an adapter
 * reference and is not Parcelable at all.
 */
package com.almelin.student.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almelin.student.other.Utils.media.AppMusicPlayer2;
import com.almelin.student.other.adapter.CourseRequireViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are filled through setters or rebuilt through CREATOR; the no-arg constructor leaves
 * every reference null and every int at 0.
 */
public class StudentRecordDetailBean implements Parcelable {

    /**
     * May be null. getScore hides that from callers, while writeToParcel writes the null as it is,
     * and readParcelable then gives null back.
     */
    private ScoreBean score;
    private ClassInfoBean classInfo;

    /**
     * teacherGrade : 5
     * studentComment : 表现不错!
     * tagList : {"good":[{"tagId":"1","tagName":"好1"},{"tagId":"2","tagName":"好2"},{"tagId":"3","tagName":"好3"}],"bad":[{"tagId":"4","tagName":"坏1"},{"tagId":"5","tagName":"坏2"},{"tagId":"6","tagName":"坏3"}]}
     */
    private AccessListBean accessList;
    /**
     * Parceled with writeList. The Parcel constructor always supplies a fresh ArrayList, so after
     * a round trip this field is never null, even if it was null before writing.
     */
    private List<StudentWorkBean> image;

    /**
     * Only audioId and filePath of each AudioBean are parceled. The player object and playback
     * state stay in memory and are not carried across.
     */
    private List<AudioBean> audio;

    /**
     * laudId : 1
     * laudName : happy
     * laudCount : 222
     * imageSmall :
     * imageBig :
     */

    private List<LaudListBean> laudList;

    private String introduceUrl;
    /**
     * Parceled with writeTypedList through HomeIntroBean.CREATOR. Unlike image and audio, a null
     * list here stays null after the round trip.
     */
    private List<HomeIntroBean> speakList;
    /**
     * Outer-level tag list, separate from the good and bad tags inside accessList. tagCount is
     * stored and parceled beside it, and nothing in this class keeps the two equal.
     */
    private List<MarkBean> tagList;
    private int tagCount;

    private List<TimeIntervalBean> timeInterval;

    private int countTime;

    private int isIntelligentClassroom;

    public List<StudentWorkBean> getImage() {
        return image;
    }

    public void setImage(List<StudentWorkBean> image) {
        this.image = image;
    }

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
     * Lets callers chain calls such as getScore().getTotalScore() without a null check; when the
     * field is null, that chain yields null strings and 0 from getAudioTime.
     */
    public ScoreBean getScore() {
        // an empty placeholder is returned but not stored
        if (score == null) {
            // Each call makes a new instance, so setters called on the result are lost; use
            // setScore to keep a score.
            return new ScoreBean();
        }
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public ClassInfoBean getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfoBean classInfo) {
        this.classInfo = classInfo;
    }

    public AccessListBean getAccessList() {
        return accessList;
    }

    public void setAccessList(AccessListBean accessList) {
        this.accessList = accessList;
    }

    public List<AudioBean> getAudio() {
        return audio;
    }

    public void setAudio(List<AudioBean> audio) {
        this.audio = audio;
    }

    public List<LaudListBean> getLaudList() {
        return laudList;
    }

    public void setLaudList(List<LaudListBean> laudList) {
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

    /**
     * getScore is the only getter here that guards against the nulls this constructor leaves.
     */
    public StudentRecordDetailBean(){}

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving a write without the matching read shifts every later read onto
     * the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeParcelable records the class name before the content, which is why the reader
        // passes a class loader that can find ScoreBean.
        dest.writeParcelable(this.score,flags);
        dest.writeParcelable(this.classInfo,flags);
        dest.writeParcelable(this.accessList,flags);
        // writeList writes each element through writeValue, tagged with its type, so the reader
        // needs a class loader rather than a CREATOR.
        dest.writeList(this.image);
        // Each AudioBean goes through its own writeToParcel, which drops its playback fields.
        dest.writeList(this.audio);
        // writeTypedList writes elements without class names, so the reader must name
        // LaudListBean.CREATOR explicitly; the same holds for speakList, tagList and timeInterval
        // below.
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
     * Reads in exactly the order that writeToParcel wrote. The constructor is protected, so code
     * outside the package reaches it through CREATOR.
     */
    protected StudentRecordDetailBean(Parcel in) {

        // The nested classes' own loaders are passed so that the app's bean classes can be found
        // while unparceling.
        this.score = in.readParcelable(ScoreBean.class.getClassLoader());
        this.classInfo = in.readParcelable(ClassInfoBean.class.getClassLoader());
        this.accessList = in.readParcelable(AccessListBean.class.getClassLoader());
        // A new list is made first because readList fills an existing list instead of returning
        // one.
        this.image = new ArrayList<StudentWorkBean>();
        in.readList(this.image, StudentWorkBean.class.getClassLoader());
        // Each AudioBean arrives with only audioId and filePath set. Playback state starts fresh.
        this.audio = new ArrayList<AudioBean>();
        in.readList(this.audio, AudioBean.class.getClassLoader());
        // createTypedArrayList returns a new list, or null when a null list was written.
        this.laudList = in.createTypedArrayList(LaudListBean.CREATOR);
        this.introduceUrl = in.readString();
        this.speakList = in.createTypedArrayList(HomeIntroBean.CREATOR);
        this.tagList = in.createTypedArrayList(MarkBean.CREATOR);
        this.tagCount = in.readInt();
        this.timeInterval = in.createTypedArrayList(TimeIntervalBean.CREATOR);
        this.countTime = in.readInt();
        this.isIntelligentClassroom = in.readInt();
    }
    /**
     * The platform looks this field up by the name CREATOR when rebuilding the bean; newArray lets
     * it create typed arrays of the bean.
     */
    public static final Creator<StudentRecordDetailBean> CREATOR = new Creator<StudentRecordDetailBean>() {
    @Override
    public StudentRecordDetailBean createFromParcel(Parcel source) {
        return new StudentRecordDetailBean(source);
    }

    @Override
    public StudentRecordDetailBean[] newArray(int size) {
        return new StudentRecordDetailBean[size];
    }
    };
    /**
     * Scores and grading for one record. Every value except audioTime is a String, so any numeric
     * score arrives as text, and callers have to parse it before doing arithmetic.
     */
    public static class ScoreBean implements Parcelable {
        private String recordId;
        private String classId;
        private String totalScore;
        private String performance;
        private String noteAccuracy;
        private String rhythmAccuracy;
        private String coherence;
        private String process;
        private String selfAudio;
        private String beat;
        /**
         * The only int in this bean. It is written with writeInt and is 0 in a new bean.
         */
        private int audioTime;
        private String isAccess;
        private String grade;
        private String gradeName;
        private String isAddAccess;

        public String getIsAddAccess() {
            return isAddAccess;
        }

        public void setIsAddAccess(String isAddAccess) {
            this.isAddAccess = isAddAccess;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getNoteAccuracy() {
            return noteAccuracy;
        }

        public void setNoteAccuracy(String noteAccuracy) {
            this.noteAccuracy = noteAccuracy;
        }

        public String getRhythmAccuracy() {
            return rhythmAccuracy;
        }

        public void setRhythmAccuracy(String rhythmAccuracy) {
            this.rhythmAccuracy = rhythmAccuracy;
        }

        public String getCoherence() {
            return coherence;
        }

        public void setCoherence(String coherence) {
            this.coherence = coherence;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getSelfAudio() {
            return selfAudio;
        }

        public void setSelfAudio(String selfAudio) {
            this.selfAudio = selfAudio;
        }

        public String getBeat() {
            return beat;
        }

        public void setBeat(String beat) {
            this.beat = beat;
        }

        public int getAudioTime() {
            return audioTime;
        }

        public void setAudioTime(int audioTime) {
            this.audioTime = audioTime;
        }

        public String getIsAccess() {
            return isAccess;
        }

        public void setIsAccess(String isAccess) {
            this.isAccess = isAccess;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.recordId);
            dest.writeString(this.classId);
            dest.writeString(this.totalScore);
            dest.writeString(this.performance);
            dest.writeString(this.noteAccuracy);
            dest.writeString(this.rhythmAccuracy);
            dest.writeString(this.coherence);
            dest.writeString(this.process);
            dest.writeString(this.selfAudio);
            dest.writeString(this.beat);
            dest.writeInt(this.audioTime);
            dest.writeString(this.isAccess);
            dest.writeString(this.grade);
            dest.writeString(this.gradeName);
            dest.writeString(this.isAddAccess);

        }

        /**
         * Gives an empty bean with all strings null and audioTime 0; getScore returns one of these
         * when no score is set.
         */
        public ScoreBean() {
        }

        /**
         * Mirrors writeToParcel one for one. Reading audioTime out of place or with readString
         * would misalign every field read after it.
         */
        protected ScoreBean(Parcel in) {
            this.recordId = in.readString();
            this.classId = in.readString();
            this.totalScore = in.readString();
            this.performance = in.readString();
            this.noteAccuracy = in.readString();
            this.rhythmAccuracy = in.readString();
            this.coherence = in.readString();
            this.process = in.readString();
            this.selfAudio = in.readString();
            this.beat = in.readString();
            this.audioTime = in.readInt();
            this.isAccess = in.readString();
            this.grade = in.readString();
            this.gradeName = in.readString();
            this.isAddAccess = in.readString();
        }

        public static final Creator<ScoreBean> CREATOR = new Creator<ScoreBean>() {
            @Override
            public ScoreBean createFromParcel(Parcel source) {
                return new ScoreBean(source);
            }

            @Override
            public ScoreBean[] newArray(int size) {
                return new ScoreBean[size];
            }
        };
    }

    /**
     * Class-session display data: start and end times, a display name, an instrument name and a
     * head image, all kept as Strings with no parsing here.
     */
    public static class ClassInfoBean implements Parcelable {
        private String timeClass;
        private String timeEnd;
        private String showName;
        private String instrumentName;
        private String headImage;

        public String getTimeClass() {
            return timeClass;
        }

        public void setTimeClass(String timeClass) {
            this.timeClass = timeClass;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getInstrumentName() {
            return instrumentName;
        }

        public void setInstrumentName(String instrumentName) {
            this.instrumentName = instrumentName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        @Override
        public int describeContents() {
           return 0;
        }

        public ClassInfoBean() {
        }

        /**
         * Writes the five strings in declaration order, and the Parcel constructor below reads
         * them back in that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.timeClass);
            dest.writeString(this.timeEnd);
            dest.writeString(this.showName);
            dest.writeString(this.instrumentName);
            dest.writeString(this.headImage);

        }

        protected ClassInfoBean(Parcel in) {
            this.timeClass = in.readString();
            this.timeEnd = in.readString();
            this.showName = in.readString();
            this.instrumentName = in.readString();
            this.headImage = in.readString();

        }

        public static final Creator<ClassInfoBean> CREATOR = new Creator<ClassInfoBean>() {
            @Override
            public ClassInfoBean createFromParcel(Parcel source) {
                return new ClassInfoBean(source);
            }

            @Override
            public ClassInfoBean[] newArray(int size) {
                return new ClassInfoBean[size];
            }
        };
    }

    /**
     * Assessment part of the record: a grade and a comment as Strings, plus a nested TagListBean
     * that holds good and bad tags.
     */
    public static class AccessListBean implements Parcelable {
        private String teacherGrade;
        private String studentComment;
        /**
         * good : [{"tagId":"1","tagName":"好1"},{"tagId":"2","tagName":"好2"},{"tagId":"3","tagName":"好3"}]
         * bad : [{"tagId":"4","tagName":"坏1"},{"tagId":"5","tagName":"坏2"},{"tagId":"6","tagName":"坏3"}]
         */

        private TagListBean tagList;

        public String getTeacherGrade() {
            return teacherGrade;
        }

        public void setTeacherGrade(String teacherGrade) {
            this.teacherGrade = teacherGrade;
        }

        public String getStudentComment() {
            return studentComment;
        }

        public void setStudentComment(String studentComment) {
            this.studentComment = studentComment;
        }

        public TagListBean getTagList() {
            return tagList;
        }

        public void setTagList(TagListBean tagList) {
            this.tagList = tagList;
        }

        @Override
        public int describeContents() {
           return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.teacherGrade);
            dest.writeString(this.studentComment);
            // The nested bean goes through writeParcelable, so a null tagList reads back as null
            // rather than as an empty TagListBean.
            dest.writeParcelable(this.tagList, flags);

        }

        public AccessListBean() {
        }

        /**
         * Reads the two strings first and then the nested bean, matching the write order.
         */
        protected AccessListBean(Parcel in) {
            this.teacherGrade = in.readString();
            this.studentComment = in.readString();
            this.tagList = in.readParcelable(TagListBean.class.getClassLoader());

        }

        public static final Creator<AccessListBean> CREATOR = new Creator<AccessListBean>() {
            @Override
            public AccessListBean createFromParcel(Parcel source) {
                return new AccessListBean(source);
            }

            @Override
            public AccessListBean[] newArray(int size) {
                return new AccessListBean[size];
            }
        };

        /**
         * Splits assessment tags into a good list and a bad list of same-shaped beans, each
         * written with writeList.
         */
        public static class TagListBean implements Parcelable {
            /**
             * tagId : 1
             * tagName : 好1
             */

            private List<GoodBean> good;
            /**
             * tagId : 4
             * tagName : 坏1
             */

            private List<BadBean> bad;

            public List<GoodBean> getGood() {
                return good;
            }

            public void setGood(List<GoodBean> good) {
                this.good = good;
            }

            public List<BadBean> getBad() {
                return bad;
            }

            public void setBad(List<BadBean> bad) {
                this.bad = bad;
            }

            @Override
            public int describeContents() {
               return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // good must be written before bad, since the constructor reads them back in that
                // order.
                dest.writeList(this.good);
                dest.writeList(this.bad);

            }

            public TagListBean() {}

            /**
             * Always ends with two non-null lists, so a TagListBean rebuilt from a parcel can be
             * iterated without null checks. One built with the no-arg constructor starts with both
             * lists null.
             */
            protected TagListBean(Parcel in) {
                this.good = new ArrayList<GoodBean>();
                in.readList(this.good, GoodBean.class.getClassLoader());
                this.bad = new ArrayList<BadBean>();
                in.readList(this.bad, BadBean.class.getClassLoader());

            }

            public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
                @Override
                public TagListBean createFromParcel(Parcel source) {
                    return new TagListBean(source);
                }

                @Override
                public TagListBean[] newArray(int size) {
                    return new TagListBean[size];
                }
            };

            /**
             * One tag with an id and a name, both Strings. BadBean has the same layout but is a
             * separate type, so neither list can hold the other's items.
             */
            public static class GoodBean implements Parcelable {
                private String tagId;
                private String tagName;

                public String getTagId() {
                    return tagId;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes tagId and then tagName; GoodBean(Parcel) reads them back in that order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.tagId);
                    dest.writeString(this.tagName);

                }

                public GoodBean() {
                }

                protected GoodBean(Parcel in) {
                    this.tagId = in.readString();
                    this.tagName = in.readString();

                }

                public static final Creator<GoodBean> CREATOR = new Creator<GoodBean>() {
                    @Override
                    public GoodBean createFromParcel(Parcel source) {
                        return new GoodBean(source);
                    }

                    @Override
                    public GoodBean[] newArray(int size) {
                        return new GoodBean[size];
                    }
                };
            }

            /**
             * Same fields and the same parcel order as GoodBean.
             */
            public static class BadBean implements Parcelable {
                private String tagId;
                private String tagName;

                public String getTagId() {
                    return tagId;
                }

                public void setTagId(String tagId) {
                    this.tagId = tagId;
                }

                public String getTagName() {
                    return tagName;
                }

                public void setTagName(String tagName) {
                    this.tagName = tagName;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.tagId);
                    dest.writeString(this.tagName);

                }

                public BadBean() {
                }

                protected BadBean(Parcel in) {
                    this.tagId = in.readString();
                    this.tagName = in.readString();

                }

                public static final Creator<BadBean> CREATOR = new Creator<BadBean>() {
                    @Override
                    public BadBean createFromParcel(Parcel source) {
                        return new BadBean(source);
                    }

                    @Override
                    public BadBean[] newArray(int size) {
                        return new BadBean[size];
                    }
                };
            }
        }
    }

    /**
     * One entry of the laud list: an id, a name, two image strings and a count. laudId is an int,
     * but laudCount is a String, even for numeric counts such as 222.
     */
    public static class LaudListBean implements Parcelable {
        private int laudId;
        private String laudName;
        private String imageSmall;
        private String imageBig;
        private String laudCount;

        public int getLaudId() {
            return laudId;
        }

        public void setLaudId(int laudId) {
            this.laudId = laudId;
        }

        public String getLaudName() {
            return laudName;
        }

        public void setLaudName(String laudName) {
            this.laudName = laudName;
        }

        public String getImageSmall() {
            return imageSmall;
        }

        public void setImageSmall(String imageSmall) {
            this.imageSmall = imageSmall;
        }

        public String getImageBig() {
            return imageBig;
        }

        public void setImageBig(String imageBig) {
            this.imageBig = imageBig;
        }

        public String getLaudCount() {
            return laudCount;
        }

        public void setLaudCount(String laudCount) {
            this.laudCount = laudCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes laudId first as an int, followed by four strings; the constructor reads them
            // back in the same order.
            dest.writeInt(this.laudId);
            dest.writeString(this.laudName);
            dest.writeString(this.imageSmall);
            dest.writeString(this.imageBig);
            dest.writeString(this.laudCount);

        }

        public LaudListBean() {
        }

        protected LaudListBean(Parcel in) {
            this.laudId = in.readInt();
            this.laudName = in.readString();
            this.imageSmall = in.readString();
            this.imageBig = in.readString();
            this.laudCount = in.readString();

        }

        public static final Creator<LaudListBean> CREATOR = new Creator<LaudListBean>() {
            @Override
            public LaudListBean createFromParcel(Parcel source) {
                return new LaudListBean(source);
            }

            @Override
            public LaudListBean[] newArray(int size) {
                return new LaudListBean[size];
            }
        };
    }

    /**
     * Holds runtime playback state next to its data, including a player object, progress and
     * lengths. Only audioId and filePath are parceled; the playback state only lives in memory.
     */
    public static class AudioBean implements Parcelable {
        private String audioId;
        private String filePath;
        private int progress;

        private boolean isPlay;

        private boolean isPause;

        /**
         * This bean only stores the player reference and never creates or releases it, so the
         * player's lifetime is up to whoever calls setAppMusicPlayer.
         */
        private AppMusicPlayer2 AppMusicPlayer;

        /**
         * currentLength and totalLength are plain ints; nothing here ties one to the other or
         * checks their range.
         */
        private int currentLength;

        private int totalLength;

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * isPause and isPlay are separate flags, and this class does not keep them mutually
         * exclusive.
         */
        public boolean isPause() {
            return isPause;
        }

        public void setPause(boolean pause) {
            isPause = pause;
        }

        public AppMusicPlayer2 getAppMusicPlayer() {
            return AppMusicPlayer;
        }

        public void setAppMusicPlayer(AppMusicPlayer2 appMusicPlayer) {
            AppMusicPlayer = appMusicPlayer;
        }

        public int getCurrentLength() {
            return currentLength;
        }

        public void setCurrentLength(int currentLength) {
            this.currentLength = currentLength;
        }

        public int getTotalLength() {
            return totalLength;
        }

        public void setTotalLength(int totalLength) {
            this.totalLength = totalLength;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public String getAudioId() {
            return audioId;
        }

        public void setAudioId(String audioId) {
            this.audioId = audioId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public AudioBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A new field that has to survive the parcel needs a write here and a read at the same
         * position in AudioBean(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.audioId);
            dest.writeString(this.filePath);
        }

        /**
         * Every field not read here keeps its Java default: progress and both lengths 0, both
         * flags false, and the player null.
         */
        protected AudioBean(Parcel in) {
            this.audioId = in.readString();
            this.filePath = in.readString();
        }

        public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
            @Override
            public AudioBean createFromParcel(Parcel source) {
                return new AudioBean(source);
            }

            @Override
            public AudioBean[] newArray(int size) {
                return new AudioBean[size];
            }
        };
    

    }

    /**
     * Not Parcelable, so it cannot be written into a parcel. It pairs a name and a list of path
     * strings with a CourseRequireViewAdapter reference that it only stores.
     */
    public static class ImageBean {

        private CourseRequireViewAdapter courseRequireViewAdapter;
        private String name;
        private List<String> path;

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
    }
}

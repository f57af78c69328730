/*
 * Serializable model of one scheduled lesson for the student side. It holds status and timing,
 * teacher and instrument details, the room link and type, and the int flags that select an
 * audio/video provider, plus nested score data (MusicListBean) and after-class feedback
 * (RemarkListBean). Nearly every member is a plain getter or setter. Four String getters turn null
 * into "" so callers can display or compare without null checks. The three change*State methods
 * write a flag only when it differs and report whether it did, so a caller can act only on
 * transitions. Because the nested types are Serializable too, the whole graph can be written with
 * Java serialization.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 上课详情 新
 */
public class CouresDetailBean implements Serializable {

    /**
     * Written by either setStatus(int) or setStatus(int, int); the two-argument form also replaces
     * showTime, so the two stay in step when updated together.
     */
    private int status;//1：即将上课 2：未上课 3：上课中 4：上课结束 5：已上课
    private int roomUrlType;

    public int getRoomUrlType() {
        return roomUrlType;
    }

    public void setRoomUrlType(int roomUrlType) {
        this.roomUrlType = roomUrlType;
    }

    private String teacherId;
    private String isUserGrade;
    private String useNewData;//新乐谱配置 1-开启乐谱呈现 0-关闭乐谱功能
    /**
     * changeBookState compares this with == against the new value, so any different int counts as
     * a change, not only a flip between 0 and 1.
     */
    private int isBook;//是否已预约 0：否 1：是
    private int isTeacherIn;//0：没有进入， 1：进入
    private int isStudentIn;//0：没有进入， 1：进入
    private int isWrite;//是否填写预习报告
    private int isCheck;//是否检查预习报告
    /**
     * Provider flags here and below (agora*, justalk*, yunxin*) are plain ints with no validation;
     * this class only stores them and never chooses a provider itself.
     */
    private int agoraOpen;//是否为声网
    private int agoraSmallOpen;//小班课是否为声网
    private int yunxinChoice; // 云信是否在选项中

    private String classDate; //上课日期
    /**
     * Starts as "", and getClassId also maps a null passed to setClassId back to "", so readers of
     * this id never see null.
     */
    private String classId = "";
    private String teacherName; //老师真实姓名
    private String teacherNick;//老师的昵称
    private String headIcon;
    private String headImage; //老师头像
    private int instrumentId;
    private String instrumentTrueName;
    private String instrumentType;  //擅长乐器
    /**
     * Held as a long like classStart and classEnd; nothing in this class compares these times, it
     * only stores them.
     */
    private long timeNow;
    /**
     * Defaults to -1 instead of the int default 0, so an instance whose reminder was never set can
     * be told apart from one explicitly set to 0.
     */
    private int showTime =-1; //上课提醒
    private long classStart; //上课开始时间
    private long classEnd; //上课结束时间
    /**
     * Both lesson flags start false; change them through changeStartState/changeEndState when the
     * caller needs to know whether a transition happened, or through setCourseStart/setCourseEnd
     * to write unconditionally.
     */
    private boolean isCourseStart = false;
    private boolean isCourseEnd = false;
    private int line;//网络状况 0：中 1：极佳 2：不良 3：断开链接,
    private int peripheral;//周边设备状况 0：中 1：极佳 2：不良 3：断开链接,-1：未检测
    private String is_ex_class;//体验课标识 体验课 正式课
    private int questionnaire;//0：不展示 1：展示问卷
    private String teacherMobile;
    private int recordId;
    private String nowsongId;
    private String nowSongName;
    private String instrumentName;
    private int waitTime;

    public int getYunxinChoice() {
        return yunxinChoice;
    }

    public void setYunxinChoice(int yunxinChoice) {
        this.yunxinChoice = yunxinChoice;
    }

    public int getIsFirstExclass() {
        return isFirstExclass;
    }

    public void setIsFirstExclass(int isFirstExclass) {
        this.isFirstExclass = isFirstExclass;
    }

    public String getIsUserGrade() {
        return isUserGrade;
    }

    public void setIsUserGrade(String isUserGrade) {
        this.isUserGrade = isUserGrade;
    }

    public String getUseNewData() {
        return useNewData;
    }

    public void setUseNewData(String useNewData) {
        this.useNewData = useNewData;
    }

    public int getAgoraOpen() {
        return agoraOpen;
    }

    public void setAgoraOpen(int agoraOpen) {
        this.agoraOpen = agoraOpen;
    }

    public int getAgoraSmallOpen() {
        return agoraSmallOpen;
    }

    public void setAgoraSmallOpen(int agoraSmallOpen) {
        this.agoraSmallOpen = agoraSmallOpen;
    }

    private int isFirstExclass;//1：首次体验课

    private String roomUrl;

    private int homeType;//1:1v1  2:小班课 0：都有
    /**
     * Both nested beans are null until set, and their getters return them as is, so check for null
     * before reaching into their lists.
     */
    private MusicListBean musicList;
    private RemarkListBean remarkList;

    public int getIsStudentIn() {
        return isStudentIn;
    }

    public void setIsStudentIn(int isStudentIn) {
        this.isStudentIn = isStudentIn;
    }

    public int getIsWrite() {
        return isWrite;
    }

    public void setIsWrite(int isWrite) {
        this.isWrite = isWrite;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getJustalkOpen() {
        return justalkOpen;
    }

    public void setJustalkOpen(int justalkOpen) {
        this.justalkOpen = justalkOpen;
    }

    public int getJustalkSmallOpen() {
        return justalkSmallOpen;
    }

    public void setJustalkSmallOpen(int justalkSmallOpen) {
        this.justalkSmallOpen = justalkSmallOpen;
    }

    public int getYunxinOpen() {
        return yunxinOpen;
    }

    public void setYunxinOpen(int yunxinOpen) {
        this.yunxinOpen = yunxinOpen;
    }

    public int getYunxinSmallOpen() {
        return yunxinSmallOpen;
    }

    public void setYunxinSmallOpen(int yunxinSmallOpen) {
        this.yunxinSmallOpen = yunxinSmallOpen;
    }

    private int justalkOpen;
    private int justalkSmallOpen;
    private int yunxinOpen;//是否为云信
    private int yunxinSmallOpen;//小班课是否为云信

    /**
     * Overloaded with setClassStart(int): a long argument binds here and an int argument binds to
     * the other version, and both store the same value in the long field.
     */
    public void setClassStart(long classStart) {
        this.classStart = classStart;
    }

    public void setClassEnd(long classEnd) {
        this.classEnd = classEnd;
    }

    /**
     * Changes only status and leaves showTime as it was; use setStatus(int, int) to update both in
     * one call.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Teacher's after-class feedback for this lesson, Serializable so it is written along with the
     * enclosing bean. Its getters and setters pass the list fields by reference, so edits a caller
     * makes to a returned list show up in this object.
     */
    public static class RemarkListBean implements Serializable{

        private List<newFourChoiceQuestion> newFourChoiceQuestion;
        private int isClassMarkSync;//是否老师上传课程记录，0：否 1：是
        private String remarkOut;//课后总结
        private List<String> remarkOutImage;//总结图片

        public List<com.almelin.student.bean.newFourChoiceQuestion> getNewFourChoiceQuestion() {
            return newFourChoiceQuestion;
        }

        public void setNewFourChoiceQuestion(List<com.almelin.student.bean.newFourChoiceQuestion> newFourChoiceQuestion) {
            this.newFourChoiceQuestion = newFourChoiceQuestion;
        }

        public int getIsClassMarkSync() {
            return isClassMarkSync;
        }

        public void setIsClassMarkSync(int isClassMarkSync) {
            this.isClassMarkSync = isClassMarkSync;
        }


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

    }

    /**
     * Score material for the lesson, held in two lists of the same LibCourseBean type. Each
     * element's own isZizhu flag marks its source, independent of which of the two lists holds it.
     */
    public static class MusicListBean implements Serializable{

        private int isMusicSync;//是否进行乐谱同步教学，0：否 1：是
        private List<LibCourseBean> libCourse;
        private List<LibCourseBean> selfCourse;

        public int getIsMusicSync() {
            return isMusicSync;
        }

        public void setIsMusicSync(int isMusicSync) {
            this.isMusicSync = isMusicSync;
        }

        public List<LibCourseBean> getLibCourse() {
            return libCourse;
        }

        public void setLibCourse(List<LibCourseBean> libCourse) {
            this.libCourse = libCourse;
        }

        public List<LibCourseBean> getSelfCourse() {
            return selfCourse;
        }

        public void setSelfCourse(List<LibCourseBean> selfCourse) {
            this.selfCourse = selfCourse;
        }

        /**
         * One score entry with ids, names and a nested list of ListBean items. Its getters return
         * fields unchanged, with none of the null-to-"" mapping the outer bean applies to some
         * names.
         */
        public static class LibCourseBean implements Serializable{

            private String name;
            private String songId;//教案ID
            private String songName;//乐谱名称
            private String bookName;//教材返回空字符串(如果没有)
            private String courseName;//课程包返回空字符串(如果没有)
            private List<ListBean> list;
            private int isZizhu;//是否为课程包或教材内数据，0：课程包或教材 1：自助点歌

            public int getIsZizhu() {
                return isZizhu;
            }

            public void setIsZizhu(int isZizhu) {
                this.isZizhu = isZizhu;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getSongId() {
                return songId;
            }

            public void setSongId(String songId) {
                this.songId = songId;
            }

            public String getSongName() {
                return songName;
            }

            public void setSongName(String songName) {
                this.songName = songName;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }


        }
    }


    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public MusicListBean getMusicList() {
        return musicList;
    }

    public void setMusicList(MusicListBean musicList) {
        this.musicList = musicList;
    }

    public RemarkListBean getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(RemarkListBean remarkList) {
        this.remarkList = remarkList;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public String getClassDate() {
        return classDate;
    }

    public void setClassDate(String classDate) {
        this.classDate = classDate;
    }

    /**
     * Returns "" instead of null, so display code can set text or concatenate directly.
     * getClassId, getTeacherNick and getInstrumentName follow the same pattern; the other String
     * getters return null as stored.
     */
    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Writes status and showTime together: setStatus(1, 5) leaves status 1 and showTime 5,
     * replacing the default -1.
     */
    public void setStatus(int status,int showTime) {
        this.status = status;
        this.showTime=showTime;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getInstrumentTrueName() {
        return instrumentTrueName;
    }

    public void setInstrumentTrueName(String instrumentTrueName) {
        this.instrumentTrueName = instrumentTrueName;
    }

    public String getNowsongId() {
        return nowsongId;
    }

    public void setNowsongId(String nowsongId) {
        this.nowsongId = nowsongId;
    }

    public String getNowSongName() {
        return nowSongName;
    }

    public void setNowSongName(String nowSongName) {
        this.nowSongName = nowSongName;
    }

    public boolean isCourseStart() {
        return isCourseStart;
    }

    /**
     * Writes the flag only when it differs and returns whether it did. With isCourseStart false,
     * changeStartState(true) sets it and returns true, and an identical second call returns false,
     * so a caller polling the same state reacts once.
     */
    public boolean changeStartState(boolean isStart) {
        if (isCourseStart() == isStart) {
            return false;
        }
        setCourseStart(isStart);
        return true;
    }

    /**
     * Same compare-then-set pattern on the int isBook: with isBook 0, changeBookState(1) stores 1
     * and returns true, and calling changeBookState(1) again returns false.
     */
    public boolean changeBookState(int bookState) {
        if (isBook == bookState) {
            return false;
        }
        setIsBook(bookState);
        return true;
    }

    /**
     * Mirror of changeStartState for the end flag. The start and end flags are independent, so
     * nothing here keeps them consistent with each other or with status.
     */
    public boolean changeEndState(boolean isEnd) {
        if (isCourseEnd() == isEnd) {
            return false;
        }
        setCourseEnd(isEnd);
        return true;
    }


    /**
     * Sets the flag without the change report that changeStartState returns.
     */
    public void setCourseStart(boolean courseStart) {
        isCourseStart = courseStart;
    }

    public boolean isCourseEnd() {
        return isCourseEnd;
    }

    public void setCourseEnd(boolean courseEnd) {
        isCourseEnd = courseEnd;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    /**
     * Null-safe like getTeacherName; together with the "" initializer, the result is never null.
     */
    public String getClassId() {
        return classId == null ? "" : classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public long getClassStart() {
        return classStart;
    }

    /**
     * Int overload of the long setter; the argument is widened to long before it is stored, so
     * getClassStart returns the same number whichever overload was called.
     */
    public void setClassStart(int classStart) {
        this.classStart = classStart;
    }

    public long getClassEnd() {
        return classEnd;
    }

    /**
     * Int overload of setClassEnd(long); the value is widened and stored the same way.
     */
    public void setClassEnd(int classEnd) {
        this.classEnd = classEnd;
    }

    public String getTeacherNick() {
        return teacherNick == null ? "" : teacherNick;
    }

    public void setTeacherNick(String teacherNick) {
        this.teacherNick = teacherNick;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getTeacherMobile() {
        return teacherMobile;
    }

    public void setTeacherMobile(String teacherMobile) {
        this.teacherMobile = teacherMobile;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getPeripheral() {
        return peripheral;
    }

    public void setPeripheral(int peripheral) {
        this.peripheral = peripheral;
    }

    public String getIs_ex_class() {
        return is_ex_class;
    }

    public void setIs_ex_class(String is_ex_class) {
        this.is_ex_class = is_ex_class;
    }

    public int getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(int questionnaire) {
        this.questionnaire = questionnaire;
    }

    public int getIsBook() {
        return isBook;
    }

    /**
     * Writes unconditionally; changeBookState is the variant that tells the caller whether the
     * value changed.
     */
    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    public int getIsTeacherIn() {
        return isTeacherIn;
    }

    public void setIsTeacherIn(int isTeacherIn) {
        this.isTeacherIn = isTeacherIn;
    }

    /**
     * Falls back to ""; instrumentTrueName and instrumentType have no such fallback and may return
     * null.
     */
    public String getInstrumentName() {
        return instrumentName == null ? "" : instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public int getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(int instrumentId) {
        this.instrumentId = instrumentId;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

}

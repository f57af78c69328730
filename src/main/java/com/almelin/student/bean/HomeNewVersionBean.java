/*
 * Holds everything the upgraded home page shows as one mutable object: a page type, a banner
 * ratio, the student's name and avatar, unpaid and paid course data, announcements, banners,
 * animated explanations, audio and video items, teacher entries, shortcut functions, promises and
 * a deposit status. Each field is reached only through its getter and setter pair, which store and
 * return values as given, with no checks, copies or derived values. Unset int fields read 0, the
 * double 0.0, and object and list fields null, so callers must null-check lists before iterating.
 * Static nested classes define the teacher, shortcut, audio, video, unpaid-course and student
 * entries.
 */
package com.almelin.student.bean;

import java.util.List;

/**
 * 升级后的首页实体类
 */
public class HomeNewVersionBean {
    //首页类型
    private int homeType;
    //视频轮播图片比例
    private double bannerProportion;
    //学生信息
    private StudentInfoBean studentInfo;
    //未开通信息
    private NoPayListBean noPayList;
    //App公告
    private List<OpenListBean> appNews;
    //App公告H5地址
    private String appNewsH5url;
    //未开通可选择的正式课程数量
    private int noPayListCount;
    //轮播图片
    private List<BannerListBean> banner;
    //动画说讲解列表
    private List<HomeIntroBean> speakList;
    //单个最新动画讲解
    private String mostVideoUrl;
    //电台列表
    private List<FMBean> audioList;
    //最新单个FM
    private String mostAudioUrl;
    //视频讲解列表
    private List<VideoBean> videoList;
    //师资力量
    private List<TeacherStrengthBean> teacherStrength;
    //功能快捷列表
    private List<FunctionBean> functionList;
    //付费课程列表
    private List<ProductListBean> product;
    //付费课程列表 （续费中心）
    private PayListBean payList;
    //服务承诺列表
    private List<PromiseBean> promise;
    //保证金缴纳状态
    private int preferStatus;

    /**
     * Returns 0 until setPreferStatus is called, because an int field defaults to 0, so an unset
     * status cannot be told apart from a status sent as 0.
     */
    public int getPreferStatus() {
        return preferStatus;
    }

    public void setPreferStatus(int preferStatus) {
        this.preferStatus = preferStatus;
    }

    /**
     * This single URL is kept apart from speakList; nothing here links it to any entry of that
     * list, so each must be set on its own.
     */
    public String getMostVideoUrl() {
        return mostVideoUrl;
    }

    public void setMostVideoUrl(String mostVideoUrl) {
        this.mostVideoUrl = mostVideoUrl;
    }

    /**
     * Returns the stored list itself, not a copy, or null if setVideoList was never called.
     */
    public List<VideoBean> getVideoList() {
        return videoList;
    }

    /**
     * Keeps the caller's list reference, so adding to or clearing that list afterwards changes
     * what getVideoList returns.
     */
    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    public List<TeacherStrengthBean> getTeacherStrength() {
        return teacherStrength;
    }

    public void setTeacherStrength(List<TeacherStrengthBean> teacherStrength) {
        this.teacherStrength = teacherStrength;
    }

    public List<FunctionBean> getFunctionList() {
        return functionList;
    }

    public void setFunctionList(List<FunctionBean> functionList) {
        this.functionList = functionList;
    }

    /**
     * product is a list of course entries, while payList below is a single object; the two are
     * stored independently and never cross-checked.
     */
    public List<ProductListBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductListBean> product) {
        this.product = product;
    }

    public PayListBean getPayList() {
        return payList;
    }

    public void setPayList(PayListBean payList) {
        this.payList = payList;
    }

    public List<PromiseBean> getPromise() {
        return promise;
    }

    public void setPromise(List<PromiseBean> promise) {
        this.promise = promise;
    }

    /**
     * The announcement items and their H5 address are separate fields; setting this list does not
     * touch appNewsH5url.
     */
    public List<OpenListBean> getAppNews() {
        return appNews;
    }

    public void setAppNews(List<OpenListBean> appNews) {
        this.appNews = appNews;
    }

    /**
     * No range check: any int is accepted, and 0 is returned while unset.
     */
    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }

    public double getBannerProportion() {
        return bannerProportion;
    }

    /**
     * Stored as given with no check; while unset it reads 0.0, and dividing a double by 0.0 gives
     * Infinity or NaN rather than throwing, so a zero ratio passes through silently.
     */
    public void setBannerProportion(double bannerProportion) {
        this.bannerProportion = bannerProportion;
    }

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfoBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    public NoPayListBean getNoPayList() {
        return noPayList;
    }

    public void setNoPayList(NoPayListBean noPayList) {
        this.noPayList = noPayList;
    }

    public String getAppNewsH5url() {
        return appNewsH5url;
    }

    public void setAppNewsH5url(String appNewsH5url) {
        this.appNewsH5url = appNewsH5url;
    }

    /**
     * This count is stored on its own and not computed from noPayList, so the two can disagree if
     * only one is set.
     */
    public int getNoPayListCount() {
        return noPayListCount;
    }

    public void setNoPayListCount(int noPayListCount) {
        this.noPayListCount = noPayListCount;
    }

    public List<BannerListBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerListBean> banner) {
        this.banner = banner;
    }

    /**
     * speakList and videoList are separate lists with different element types, HomeIntroBean and
     * VideoBean, filled independently.
     */
    public List<HomeIntroBean> getSpeakList() {
        return speakList;
    }

    public void setSpeakList(List<HomeIntroBean> speakList) {
        this.speakList = speakList;
    }

    /**
     * audioList holds FMBean items; mostAudioUrl is a separate single URL not drawn from this
     * list.
     */
    public List<FMBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<FMBean> audioList) {
        this.audioList = audioList;
    }

    public String getMostAudioUrl() {
        return mostAudioUrl;
    }

    public void setMostAudioUrl(String mostAudioUrl) {
        this.mostAudioUrl = mostAudioUrl;
    }

    /**
     * One teacher entry: a title, an int sort value, two URL strings and an int teacherTvTime;
     * nothing in the class orders entries by teacherSort.
     */
    public static class TeacherStrengthBean {

        private String teacherTitle;
        private int teacherSort;
        private String teacherTvUrl;
        private String teacherImgUrl;
        /**
         * Kept as an int, whereas audioTime in FMBean and videoTime in VideoBean are Strings, so
         * moving a time between these beans needs a conversion.
         */
        private int teacherTvTime;

        public void setTeacherTitle(String teacherTitle) {
            this.teacherTitle = teacherTitle;
        }

        public String getTeacherTitle() {
            return teacherTitle;
        }

        public void setTeacherSort(int teacherSort) {
            this.teacherSort = teacherSort;
        }

        public int getTeacherSort() {
            return teacherSort;
        }

        public void setTeacherTvUrl(String teacherTvUrl) {
            this.teacherTvUrl = teacherTvUrl;
        }

        public String getTeacherTvUrl() {
            return teacherTvUrl;
        }

        public void setTeacherImgUrl(String teacherImgUrl) {
            this.teacherImgUrl = teacherImgUrl;
        }

        public String getTeacherImgUrl() {
            return teacherImgUrl;
        }

        public void setTeacherTvTime(int teacherTvTime) {
            this.teacherTvTime = teacherTvTime;
        }

        public int getTeacherTvTime() {
            return teacherTvTime;
        }
    }

    /**
     * One shortcut entry of four Strings; functionType is text rather than an int, so matching it
     * requires equals, not ==.
     */
    public static class FunctionBean {

        private String functionTitle;
        private String functionIcon;
        private String functionUrl;
        private String functionType;

        public void setFunctionTitle(String functionTitle) {
            this.functionTitle = functionTitle;
        }

        public String getFunctionTitle() {
            return functionTitle;
        }

        public void setFunctionIcon(String functionIcon) {
            this.functionIcon = functionIcon;
        }

        public String getFunctionIcon() {
            return functionIcon;
        }

        public void setFunctionUrl(String functionUrl) {
            this.functionUrl = functionUrl;
        }

        public String getFunctionUrl() {
            return functionUrl;
        }

        public void setFunctionType(String functionType) {
            this.functionType = functionType;
        }

        public String getFunctionType() {
            return functionType;
        }
    }

    /**
     * One audio entry: fmId is an int, while the other six fields, viewCount and audioTime
     * included, are Strings that need parsing before any arithmetic.
     */
    public static class FMBean {
        private int fmId;
        private String audioTitle;
        private String audioCover;
        private String audioBrief;
        private String audioTime;
        private String viewCount;
        private String audioUrl;

        public int getFmId() {
            return fmId;
        }

        public void setFmId(int fmId) {
            this.fmId = fmId;
        }

        public String getAudioTitle() {
            return audioTitle;
        }

        public void setAudioTitle(String audioTitle) {
            this.audioTitle = audioTitle;
        }

        public String getAudioCover() {
            return audioCover;
        }

        public void setAudioCover(String audioCover) {
            this.audioCover = audioCover;
        }

        public String getAudioBrief() {
            return audioBrief;
        }

        public void setAudioBrief(String audioBrief) {
            this.audioBrief = audioBrief;
        }

        public String getAudioTime() {
            return audioTime;
        }

        public void setAudioTime(String audioTime) {
            this.audioTime = audioTime;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }
    }

    /**
     * One video entry identified by the String starId; apart from lockState every field is a
     * String, including viewCount and videoTime.
     */
    public static class VideoBean {
        private String starId;
        private String videoTitle;
        private String videoCover;
        private String videoBrief;
        private String viewCount;
        private String videoTime;
        private String type;
        private String videoUrl;
        /**
         * Starts at 0 from the initializer, the same as the int default; any other value only
         * arrives through setLockState.
         */
        private int lockState = 0;

        public int getLockState() {
            return lockState;
        }

        public void setLockState(int lockState) {
            this.lockState = lockState;
        }

        public void setStarId(String starId) {
            this.starId = starId;
        }

        public String getStarId() {
            return starId;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }
        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }
        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoBrief(String videoBrief) {
            this.videoBrief = videoBrief;
        }
        public String getVideoBrief() {
            return videoBrief;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }
        public String getViewCount() {
            return viewCount;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }
        public String getVideoTime() {
            return videoTime;
        }

        public void setType(String type) {
            this.type = type;
        }
        public String getType() {
            return type;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * Wraps a single CouresDetailBean under classExList; getClassExList returns null until it is
     * set.
     */
    public static class NoPayListBean {
        private CouresDetailBean classExList;

        public CouresDetailBean getClassExList() {
            return classExList;
        }

        public void setClassExList(CouresDetailBean classExList) {
            this.classExList = classExList;
        }
    }

    /**
     * The student's name and head image, both Strings that read null until set.
     */
    public static class StudentInfoBean {
        private String studentName;
        private String studentHeadimg;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentHeadimg() {
            return studentHeadimg;
        }

        public void setStudentHeadimg(String studentHeadimg) {
            this.studentHeadimg = studentHeadimg;
        }
    }
}

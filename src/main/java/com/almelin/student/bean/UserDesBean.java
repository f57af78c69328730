/*
 * Holds the data for a user's profile or home screen: identity, message and credit totals,
 * do-not-disturb settings, feature switches, referral-reward names, medal and level text, course
 * usage figures, and a nested DisturbBean for the quiet-hours window. Every member is a plain
 * field with a getter and a setter that store values as given. Some switches are ints and others
 * are strings, so callers must compare each one in its own type.
 */
package com.almelin.student.bean;

public class UserDesBean {

    private String videoUrl;//视频固定跳h5
    /**
     * uid is an int here, so an id is read as a number, not as text.
     */
    private int uid;
    private String nickName;
    private String headIcon;
    private int sumMessage;//消息
    private int sumCredit;//学分总数
    /**
     * isFirst is an int; its values are not defined in this class.
     */
    private int isFirst;
    /**
     * isAllDisturb, isDisturb and isDisturbRed are strings while isUserGrade, isUserPrefer and
     * activityRedPoint are ints, so a test for 1 is "1".equals(...) for the first group and == 1
     * for the second.
     */
    private String isAllDisturb;
    private String isDisturb;
    private String isDisturbRed;//1小红点，不是小红点正常显示0
    /**
     * timeZone and isDisturb here are separate from the fields of the same names inside
     * DisturbBean; nothing in this class keeps the two copies in step, so setting one leaves the
     * other unchanged.
     */
    private String timeZone;
    private DisturbBean disturb;
    private int isUserGrade;//判断是否显示成长等级，1显示0不显示
    private int isUserPrefer;//判断是否显示优惠券。1显示0不显示
    private int activityRedPoint;//判断优惠券红点是否显示1显示0不显示
    /**
     * appH5List is a single String, not a List, so any splitting or parsing into separate entries
     * happens in the code that reads it.
     */
    private String appH5List;// h5地址列表
    private int isPeripheral;//为1是隶属，0是普通



    private String helpPhone;//客服电话
    /**
     * hideStudentInfo and isRecommendedAwards are int switches whose values are interpreted by the
     * code that reads them.
     */
    private int hideStudentInfo;// 是否隐藏一些学生信息
    private int isRecommendedAwards;// 是否有 推荐好友获取奖励活动
    private String recommendPrize;// 推荐 获取 优惠券名
    /**
     * Because this field's name starts with "get", its accessors are getGetRecommendPrize and
     * setGetRecommendPrize, and name-based mapping sees the property as getRecommendPrize.
     */
    private String getRecommendPrize;// 领取 优惠券名

    /**
     * levelName, medalMax and medalNum are all text, so a progress figure such as 3 of 10 medals
     * means parsing both strings.
     */
    private String levelName;
    private String medalMax;
    private String medalNum;

    //课程信息
    private String complaintH5Url;
    /**
     * The course figures are strings with no check that usedClass and leftClass agree with each
     * other or with totalTime; they are stored exactly as set.
     */
    private String weekClass;
    private String leftClass;//剩余
    private String usedClass;
    private String totalTime;

    private String qrcodeUrl;








    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getComplaintH5Url() {
        return complaintH5Url;
    }

    public void setComplaintH5Url(String complaintH5Url) {
        this.complaintH5Url = complaintH5Url;
    }

    public String getIsDisturb() {
        return isDisturb;
    }

    public void setIsDisturb(String isDisturb) {
        this.isDisturb = isDisturb;
    }

    public String getIsDisturbRed() {
        return isDisturbRed;
    }

    public void setIsDisturbRed(String isDisturbRed) {
        this.isDisturbRed = isDisturbRed;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getRecommendPrize() {
        return recommendPrize;
    }

    public void setRecommendPrize(String recommendPrize) {
        this.recommendPrize = recommendPrize;
    }

    public String getGetRecommendPrize() {
        return getRecommendPrize;
    }

    public void setGetRecommendPrize(String getRecommendPrize) {
        this.getRecommendPrize = getRecommendPrize;
    }

    public int getIsRecommendedAwards() {
        return isRecommendedAwards;
    }

    public void setIsRecommendedAwards(int isRecommendedAwards) {
        this.isRecommendedAwards = isRecommendedAwards;
    }

    public int getHideStudentInfo() {
        return hideStudentInfo;
    }

    public void setHideStudentInfo(int hideStudentInfo) {
        this.hideStudentInfo = hideStudentInfo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getWeekClass() {
        return weekClass;
    }

    public void setWeekClass(String weekClass) {
        this.weekClass = weekClass;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMedalMax() {
        return medalMax;
    }

    public void setMedalMax(String medalMax) {
        this.medalMax = medalMax;
    }

    public String getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public String getUsedClass() {
        return usedClass;
    }

    public void setUsedClass(String usedClass) {
        this.usedClass = usedClass;
    }

    public String getLeftClass() {
        return leftClass;
    }

    public void setLeftClass(String leftClass) {
        this.leftClass = leftClass;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * isPass and grade are declared here rather than with the other fields, but they behave the
     * same, with plain accessors and no validation.
     */
    private int isPass;
    private String grade;

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getActivityRedPoint() {
        return activityRedPoint;
    }

    public void setActivityRedPoint(int activityRedPoint) {
        this.activityRedPoint = activityRedPoint;
    }

    public String getAppH5List() {
        return appH5List;
    }

    public void setAppH5List(String appH5List) {
        this.appH5List = appH5List;
    }

    public int getIsPeripheral() {
        return isPeripheral;
    }

    public void setIsPeripheral(int isPeripheral) {
        this.isPeripheral = isPeripheral;
    }

    public int getSumMessage() {
        return sumMessage;
    }

    public void setSumMessage(int sumMessage) {
        this.sumMessage = sumMessage;
    }

    public int getSumCredit() {
        return sumCredit;
    }

    public void setSumCredit(int sumCredit) {
        this.sumCredit = sumCredit;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getIsAllDisturb() {
        return isAllDisturb;
    }

    public void setIsAllDisturb(String isAllDisturb) {
        this.isAllDisturb = isAllDisturb;
    }

    public DisturbBean getDisturb() {
        return disturb;
    }

    public void setDisturb(DisturbBean disturb) {
        this.disturb = disturb;
    }

    public int getIsUserPrefer() {
        return isUserPrefer;
    }

    public void setIsUserPrefer(int isUserPrefer) {
        this.isUserPrefer = isUserPrefer;
    }

    public int getIsUserGrade() {
        return isUserGrade;
    }

    public void setIsUserGrade(int isUserGrade) {
        this.isUserGrade = isUserGrade;
    }

    /**
     * DisturbBean is a static nested class, so it can be created without an enclosing UserDesBean
     * instance, for example new UserDesBean.DisturbBean().
     */
    public static class DisturbBean {
        private String isDisturb;
        private String timeZone;
        /**
         * timeZone, timeZoneStr and timeZoneDesc are three independent strings; nothing here
         * derives one from another.
         */
        private String timeZoneStr;
        private String timeZoneDesc;
        /**
         * The quiet-hours bounds are four separate strings with no range or order check, so a
         * window such as fromHour "22" to toHour "07", which crosses midnight, is stored as given
         * and any comparison is left to the caller.
         */
        private String fromHour;
        private String fromMinute;
        private String toHour;
        private String toMinute;

        public String getTimeZoneDesc() {
            return timeZoneDesc;
        }

        public void setTimeZoneDesc(String timeZoneDesc) {
            this.timeZoneDesc = timeZoneDesc;
        }

        public String getIsDisturb() {
            return isDisturb;
        }

        public void setIsDisturb(String isDisturb) {
            this.isDisturb = isDisturb;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getTimeZoneStr() {
            return timeZoneStr;
        }

        public void setTimeZoneStr(String timeZoneStr) {
            this.timeZoneStr = timeZoneStr;
        }

        public String getFromHour() {
            return fromHour;
        }

        public void setFromHour(String fromHour) {
            this.fromHour = fromHour;
        }

        public String getFromMinute() {
            return fromMinute;
        }

        public void setFromMinute(String fromMinute) {
            this.fromMinute = fromMinute;
        }

        public String getToHour() {
            return toHour;
        }

        public void setToHour(String toHour) {
            this.toHour = toHour;
        }

        public String getToMinute() {
            return toMinute;
        }

        public void setToMinute(String toMinute) {
            this.toMinute = toMinute;
        }
    }
}

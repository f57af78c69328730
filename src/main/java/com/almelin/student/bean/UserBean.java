/*
 * Holds the signed-in user's session data: ids, names, tokens, a help phone number, and int
 * switches that turn chat, coupon, grade, do-not-disturb and complaint features on or off. It is a
 * plain mutable holder. Each getter returns the field as stored, and each setter replaces it with
 * no check, so any meaning for the flag values comes from the code that reads them.
 */
package com.almelin.student.bean;

public class UserBean {
    /**
     * The first ten string fields are given an initial value, so they are non-null until a setter
     * stores null; preferUrl, jwt_Token, complaintH5Url and the two agora tokens have no
     * initializer and read null until set.
     */
    private String uid = "";
    private String userName = "";
    private String nickName = "";
    private String accessToken = "";
    private String headIcon = "";
    private String chatToken = "";
    private String helpPhone = "";
    private String password = "";
    private String uuid = "";
    private String qrcodeUrl = "";
    /**
     * isPay starts at 0 explicitly; the other int flags below have no initializer and also start
     * at 0, Java's default for int fields.
     */
    private int isPay = 0;//是否可以领取体验课程

    /**
     * These switches are ints rather than booleans, so callers compare them against numbers; the
     * class itself does not restrict which values they may hold.
     */
    private int yunxinOpen;//是否开启沟通功能，网易云信
    private int justalkOpen;//是否开启沟通功能，腾讯
    private int chatOpen;//是否开启沟通功能
    private int activityRedPoint;//查看优惠券消息红点
    private String preferUrl;//优惠券H5
    private int isUserPrefer;//是否显示优惠券
    private int isUserGrade;//是否显示成长等级
    private int isAllDisturb;//是否显示免打扰
    private int isComplaintH5;//关闭老师训诫入口

    /**
     * The underscore stays in the accessor names getJwt_Token and setJwt_Token, so anything that
     * maps bean properties by name sees the property as jwt_Token.
     */
    private String jwt_Token;// 推荐算法需要上传的token
    private String complaintH5Url;

    // 声网
    private int agoraOpen;		//是否声网建立连接
    private String agoraToken;		//声网token
    private String agoraVedioToken;   //声网视频通信token

    public String getJwt_Token() {
        return jwt_Token;
    }

    public void setJwt_Token(String jwt_Token) {
        this.jwt_Token = jwt_Token;
    }

    public String getComplaintH5Url() {
        return complaintH5Url;
    }

    public void setComplaintH5Url(String complaintH5Url) {
        this.complaintH5Url = complaintH5Url;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public int getYunxinOpen() {
        return yunxinOpen;
    }

    public void setYunxinOpen(int yunxinOpen) {
        this.yunxinOpen = yunxinOpen;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getJustalkOpen() {
        return justalkOpen;
    }

    public void setJustalkOpen(int justalkOpen) {
        this.justalkOpen = justalkOpen;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
    }

    public String getHelpPhone() {
        return helpPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public int getChatOpen() {
        return chatOpen;
    }

    public void setChatOpen(int chatOpen) {
        this.chatOpen = chatOpen;
    }

    public int getActivityRedPoint() {
        return activityRedPoint;
    }

    public void setActivityRedPoint(int activityRedPoint) {
        this.activityRedPoint = activityRedPoint;
    }

    public String getPreferUrl() {
        return preferUrl;
    }

    public void setPreferUrl(String preferUrl) {
        this.preferUrl = preferUrl;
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

    public int getIsAllDisturb() {
        return isAllDisturb;
    }

    public void setIsAllDisturb(int isAllDisturb) {
        this.isAllDisturb = isAllDisturb;
    }

    public int getIsComplaintH5() {
        return isComplaintH5;
    }

    public void setIsComplaintH5(int isComplaintH5) {
        this.isComplaintH5 = isComplaintH5;
    }

    public int getAgoraOpen() {
        return agoraOpen;
    }

    public void setAgoraOpen(int agoraOpen) {
        this.agoraOpen = agoraOpen;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public String getAgoraVedioToken() {
        return agoraVedioToken;
    }

    public void setAgoraVedioToken(String agoraVedioToken) {
        this.agoraVedioToken = agoraVedioToken;
    }
}

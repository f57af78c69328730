/*
 * Represents one chat message shown in a list: who sent it, its text, optional voice and image
 * parts, its send or receive state, and its upload progress. It is Serializable, so it can be
 * passed in an Intent or Bundle. msgTimeShow, chatUserName and chatVoiceUrl start with non-null
 * values, and adapterPosition starts at -1, so a fresh instance can be told apart from one a
 * caller has filled in.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class ChatMessageBean implements Serializable {

    /**
     * A boxed Long, so that id can stay null until one is assigned.
     */
    private Long id;
    private String chatMsgTime;
    /**
     * "noData" is a sentinel default. To learn whether a display time was set, compare against
     * this string rather than against null.
     */
    private String msgTimeShow = "noData";
    /**
     * -1 is never a valid list index, so it marks a message whose position has not been set yet.
     */
    private int adapterPosition = -1;
    private int chatMsgType;    //  0自己 1聊天
    private String chatUserName = "";
    private String chatUserIcon;
    private String chatMsgContent;

    private String chatVoiceUrl = "";    //语音的路径
    private float chatVoiceTime;
    private boolean isPlayVoice;    //是否正在播放语音

    private String chatImageUrl;         //图片的路径

    /**
     * The int default is 0, not the -1 listed as unknown, so a new message reports state 0 until
     * setSendState is called.
     */
    private int sendState;      //-1:未知，0：正在发送，1：已经成功发送，2：发送失败，3：正在接受，4：接受成功，5：接受失败
    /**
     * No range is enforced here, so the scale of the progress value is up to the code that sets
     * and reads it.
     */
    private double uploadPercent;

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public boolean isPlayVoice() {
        return isPlayVoice;
    }

    /**
     * The boolean follows the bean naming rule, so JavaBeans introspection maps
     * isPlayVoice/setPlayVoice to a property named playVoice.
     */
    public void setPlayVoice(boolean playVoice) {
        isPlayVoice = playVoice;
    }

    public String getMsgTimeShow() {
        return msgTimeShow;
    }

    public void setMsgTimeShow(String msgTimeShow) {
        this.msgTimeShow = msgTimeShow;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public void setChatUserName(String chatUserName) {
        this.chatUserName = chatUserName;
    }

    public String getChatUserIcon() {
        return chatUserIcon;
    }

    public void setChatUserIcon(String chatUserIcon) {
        this.chatUserIcon = chatUserIcon;
    }

    public String getChatMsgContent() {
        return chatMsgContent;
    }

    public void setChatMsgContent(String chatMsgContent) {
        this.chatMsgContent = chatMsgContent;
    }

    public String getChatMsgTime() {
        return chatMsgTime;
    }

    public void setChatMsgTime(String chatMsgTime) {
        this.chatMsgTime = chatMsgTime;
    }

    public int getChatMsgType() {
        //chatMsgType : 0自己 1聊天
        return chatMsgType;
    }

    public void setChatMsgType(int chatMsgType) {
        //chatMsgType : 0自己 1聊天
        this.chatMsgType = chatMsgType;
    }

    public float getChatVoiceTime() {
        return chatVoiceTime;
    }

    public void setChatVoiceTime(float chatVoiceTime) {
        this.chatVoiceTime = chatVoiceTime;
    }

    public String getChatVoiceUrl() {
        return chatVoiceUrl;
    }

    public void setChatVoiceUrl(String chatVoiceUrl) {
        this.chatVoiceUrl = chatVoiceUrl;
    }

    public String getChatImageUrl() {
        return chatImageUrl;
    }

    public void setChatImageUrl(String chatImageUrl) {
        this.chatImageUrl = chatImageUrl;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public double getUploadPercent() {
        return uploadPercent;
    }

    public void setUploadPercent(double uploadPercent) {
        this.uploadPercent = uploadPercent;
    }
}

/*
 * Groups four String values for a playback request: an info URL, a play type and two separate ids.
 * Nothing here ties the type to either id; both may be set or null.
 */
package com.almelin.student.bean;

public class JsMusicParameterBean {
    private String appInfoUrl;
    private String type;//播放类型
    private String musicFMId;//播放的FMId
    private String musicStarId;//播放的动画讲解ID

    public String getAppInfoUrl() {
        return appInfoUrl;
    }

    public void setAppInfoUrl(String appInfoUrl) {
        this.appInfoUrl = appInfoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMusicFMId() {
        return musicFMId;
    }

    public void setMusicFMId(String musicFMId) {
        this.musicFMId = musicFMId;
    }

    public String getMusicStarId() {
        return musicStarId;
    }

    public void setMusicStarId(String musicStarId) {
        this.musicStarId = musicStarId;
    }
}

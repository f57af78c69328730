package com.almelin.student.bean;

/**
 * 智能课程视频地址（url 为 3DES 加密）
 */
public class GameCourseVideoBean {
    /**
     * Holds the ciphertext as received. Decrypt it before handing it to a player.
     */
    private String url;  // 视频地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

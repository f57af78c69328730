/*
 * Holds one locally stored video record: a numeric video id and its address string, plus a row id
 * that the DAO fills in after insert.
 */
package com.almelin.student.other.sdk.greendao.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地视频记录：视频 id 与其地址
 */
@Entity
public class VideoInfoBean {

    @Id(autoincrement = true)
    private Long id;
    // 视频 id
    private int videoID;
    // 视频地址
    private String videoAddress;

    /**
     * The parameter order matches the columns the DAO reads: row id, video id, address.
     */
    public VideoInfoBean(Long id, int videoID, String videoAddress) {
        this.id = id;
        this.videoID = videoID;
        this.videoAddress = videoAddress;
    }

    public VideoInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVideoID() {
        return this.videoID;
    }

    public void setVideoID(int videoID) {
        this.videoID = videoID;
    }

    public String getVideoAddress() {
        return this.videoAddress;
    }

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }
}

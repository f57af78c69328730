package com.almelin.student.bean;

/**
 * Answer of /video/getVideoCourseInfo.do: the id (courseNo) of the course a video belongs to.
 * Not the greenDAO entity of the same name, which records a local video address.
 */
public class VideoInfoBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

package com.almelin.student.bean;

/**
 * Answer of /video/getVideoCourseInfo.do: the id (courseNo) of the course a video belongs to; and of
 * /video/getVideoInfo.do: the video's address (url). Not the greenDAO entity of the same name, which records a local video address.
 */
public class VideoInfoBean {

    private String id;
    private String url;  // 视频地址（/video/getVideoInfo.do 返回，3DES 加密）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the text exactly as received. Nothing here decrypts it.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}

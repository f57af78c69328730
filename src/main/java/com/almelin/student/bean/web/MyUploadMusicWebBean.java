/*
 * Holds the name and the old class id of one music score the user uploaded, as two plain strings
 * returned to the web page.
 */
package com.almelin.student.bean.web;

/**
 *  返回给web上面  我上传的谱子
 */
public class MyUploadMusicWebBean {

    /**
     * name : 赏析B.求我陪你踢球好吗.f0bc973a
     * oldClassId : 41511c0978c5462dab14ed14f9cf6530
     */

    private String name;
    private String oldClassId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOldClassId() {
        return oldClassId;
    }

    public void setOldClassId(String oldClassId) {
        this.oldClassId = oldClassId;
    }
}

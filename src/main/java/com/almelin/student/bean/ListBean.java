/*
 * Holds one music entry as an int id and two URL strings, and is Serializable; it only stores and
 * returns them, with the id reading 0 when unset.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class ListBean implements Serializable {

    private int musicId;
    private String privateUrl;
    private String oldUrl;

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getPrivateUrl() {
        return privateUrl;
    }

    public void setPrivateUrl(String privateUrl) {
        this.privateUrl = privateUrl;
    }

    public String getOldUrl() {
        return oldUrl;
    }

    public void setOldUrl(String oldUrl) {
        this.oldUrl = oldUrl;
    }
}

/*
 * Records a saved place in a class: the class id, the current song's id and name, and a
 * class-started marker. All four are strings that stay null until set.
 */
package com.almelin.student.bean;

public class SaveProcessBean {

    private String classId;
    private String nowSongId;
    private String nowSongName;
    /**
     * Kept as text rather than a boolean, so checks must compare strings and allow for null.
     */
    private String classStarted;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassStarted() {
        return classStarted;
    }

    public void setClassStarted(String classStarted) {
        this.classStarted = classStarted;
    }

    public String getNowSongId() {
        return nowSongId;
    }

    public void setNowSongId(String nowSongId) {
        this.nowSongId = nowSongId;
    }

    public String getNowSongName() {
        return nowSongName;
    }

    public void setNowSongName(String nowSongName) {
        this.nowSongName = nowSongName;
    }
}

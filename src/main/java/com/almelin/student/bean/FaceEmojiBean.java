/*
 * Describes one emoji panel cell; the two constructors build either an emoji entry or a name-only
 * entry.
 */
package com.almelin.student.bean;

/**
 * 表情面板的一项：表情的 Unicode 码点与资源名；只有名称的一项（如 delete_expression）是删除键
 */
public class FaceEmojiBean {
    private int unicode;  // 表情码点
    private String faceName;  // 资源名

    public FaceEmojiBean(int unicode, String faceName) {
        this.unicode = unicode;
        this.faceName = faceName;
    }

    /**
     * Leaves unicode at its int default of 0 for a name-only entry such as the delete key.
     */
    public FaceEmojiBean(String faceName) {
        this.faceName = faceName;
    }

    public int getUnicode() {
        return unicode;
    }

    public void setUnicode(int unicode) {
        this.unicode = unicode;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }
}

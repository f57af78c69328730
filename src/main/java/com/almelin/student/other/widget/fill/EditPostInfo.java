/*
 * Pairs a character index with the Rect stored for it; AText keeps these as map values.
 */
package com.almelin.student.other.widget.fill;

import android.graphics.Rect;

/**
 * description: 存储填空的具体信息，坐标和该字符索引
 */
public class EditPostInfo {

    public int index;// 该字符索引
    public Rect rect;// 坐标

    public EditPostInfo(int index, Rect rect) {
        this.index = index;
        this.rect = rect;
    }
}

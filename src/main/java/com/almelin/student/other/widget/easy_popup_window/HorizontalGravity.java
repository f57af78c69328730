/*
 * An annotation kept only in source that groups five int constants naming horizontal placements
 * against a view: centered, beside it, or edge-aligned.
 */
package com.almelin.student.other.widget.easy_popup_window;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalGravity {
    /**
     * 居中
     */
    int CENTER = 0;
    /**
     * view弹出在左侧
     */
    int LEFT = 1;
    /**
     * view弹出在右侧
     */
    int RIGHT = 2;
    /**
     * 和view的左边对齐
     */
    int ALIGN_LEFT = 3;
    /**
     * 和view的右边对齐
     */
    int ALIGN_RIGHT = 4;
}

/*
 * An annotation kept only in source that groups five int constants naming vertical placements
 * against a view; ALIGN_TOP is 3 and ALIGN_BOTTOM is 4.
 */
package com.almelin.student.other.widget.easy_popup_window;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalGravity {
    /**
     * 居中
     */
    int CENTER = 0;
    /**
     * view弹出在上面
     */
    int ABOVE = 1;
    /**
     * view弹出在下面
     */
    int BELOW = 2;
    /**
     * 和view的底部对齐
     */
    int ALIGN_BOTTOM = 4;
    /**
     * 和view的顶部对齐
     */
    int ALIGN_TOP = 3;
}

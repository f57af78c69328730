/*
 * Receives ExpandTextView's state reports and taps on its expand or collapse labels.
 */
package com.almelin.student.other.widget.expand_textview;

public interface Callback {
    void onExpand();

    void onLoss();

    void onCollapse();

    void onExpandClick();

    void onCollapseClick();
}

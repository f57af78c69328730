/*
 * A single-method listener that is handed an int position together with the StudentWorkBean for
 * it.
 */
package com.almelin.student.other.widget.expand_textview;

import com.almelin.student.bean.StudentWorkBean;

/**
 * description:  日期改变监听器
 */
public interface DateChangeListener {
    void onDateChange(int position, StudentWorkBean data);
}

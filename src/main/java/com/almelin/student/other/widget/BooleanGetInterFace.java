/*
 * Callback for reporting a single boolean choice.
 */
package com.almelin.student.other.widget;

/*
* 获取是否
* */
public interface BooleanGetInterFace {
    void getBoolean(boolean chooseWhatDay);
}

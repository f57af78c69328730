/*
 * View that extends IActivity with two outcomes: success delivers an UccessAddClass bean and
 * failure delivers a message string.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.UccessAddClass;

public interface ISaveCoursesToClassView extends IActivity {

    /**
     * 展示添加课程到课表成功
     *
     * @param infoBean
     */
    void showUccessAddClassList(UccessAddClass infoBean);

    /**
     * 显示错误
     *
     * @param msg
     */
    void showError(String msg);
}

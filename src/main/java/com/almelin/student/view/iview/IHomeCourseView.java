/*
 * Receives HomeNewBean home data, and the load error callback takes no arguments.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.HomeNewBean;

public interface IHomeCourseView {

    void showHomeCourseData(HomeNewBean info);

    void showLoadError();
}

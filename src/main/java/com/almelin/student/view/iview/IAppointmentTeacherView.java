package com.almelin.student.view.iview;

import com.almelin.student.bean.ChooseTeacherBean;

/**
 * 約课中介接口封装
 */
public interface IAppointmentTeacherView {

    /**
     * 展示约课老师列表
     *
     * @param bean         数据列表
     * @param isLoadMore  是否是加载更多
     */
    void showCourseList(ChooseTeacherBean bean, boolean isLoadMore);

    /**
     * 页面加载异常
     * @param msg
     */
    void showLoadError(String msg);
}

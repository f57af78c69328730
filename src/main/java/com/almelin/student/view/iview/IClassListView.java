package com.almelin.student.view.iview;

import com.almelin.student.bean.StudentClassListBean;

/**
 * 课程表界面接口封装
 */
public interface IClassListView extends IActivity {


    /**
     * 展示课程表列表
     *
     * @param bean     数据列表
     * @param isStart  是否是刚进来的,
     */
    void showCourseList(StudentClassListBean bean, boolean isStart);

    /**
     * 页面加载异常
     * @param msg
     */
    void showLoadError(String msg);
}

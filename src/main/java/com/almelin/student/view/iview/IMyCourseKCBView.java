package com.almelin.student.view.iview;

import com.almelin.student.bean.StudentClassBean;

/**
 * Course balance list callback, with separate first-page and refresh flags.
 */
public interface IMyCourseKCBView {

    /**
     * 显示页面加载异常
     */
    void showNetError();

    /**
     * 显示钱包课时列表
     *
     * @param info
     * @param isFirstPager  是否是新页面
     * @param isRefresh     是否是刷新
     */
    void showCourseLeft(StudentClassBean info, boolean isFirstPager, boolean isRefresh);
}

package com.almelin.student.view.newpage.base;

/**
 * 商城页面的基础视图接口：等待框、提示与关闭页面，由各页面的视图接口继承。
 */
public interface IBaseView {

    /**
     * 关闭页面
     */
    void activityFinish();

    /**
     * 显示等待框
     */
    void showWaitDialog(String msg);

    /**
     * 隐藏等待框
     */
    void dismissWaitDialog();

    /**
     * 提示信息
     */
    void toast(String msg);
}

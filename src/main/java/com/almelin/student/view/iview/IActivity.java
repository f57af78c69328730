package com.almelin.student.view.iview;

/**
 * activity接口封装
 */
public interface IActivity {
    /**
     * 打开信息提示框
     *
     * @param msg 提示信息
     */
    void showDialogToast(String msg);

    /**
     * 显示提示信息
     *
     * @param resId 资源id
     */
    void showToast(int resId);

    /**
     * 显示提示信息
     *
     * @param msg 提示信息
     */
    void showToast(String msg);

    /**
     * 判断当前网络是否正常
     *
     * @return true网络正常 false网络异常
     */
    boolean hasNetwork();

    /**
     * 判断当前网络是否正常
     *
     * @return true网络正常 false网络异常
     */
    boolean hasNetworkMsg();

    /**
     * 显示网络异常
     */
    void showNetError();

    /**
     * 显示加载dialog（无法点击背景退出）
     */
    void showProgressDialog(int msgId);

    /**
     * 显示加载dialog（可以点击屏幕退出）
     *
     * @param message 信息
     */
    void showProgressDialogCancel(String message);

    /**
     * 取消显示加载dialog
     */
    void cancelProgressDialog();
}

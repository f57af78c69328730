package com.almelin.student.view.iview;

/**
 * 視圖層，返回信息
 * @param <T>
 */
public interface IBaseView<T> {

    /**
     * Receives the typed result of a successful request; T is chosen by each implementing view.
     */
    void succeed(T t);

    /**
     * Receives the failure message text for display.
     */
    void error(String mag);
}

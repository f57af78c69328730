/*
 * Two view callbacks: one for success with no data, one for failure with a message.
 */
package com.almelin.student.view.iview;

public interface IBatchAutoOperateView {

    void showucceed();
    void showLoadFail(String errorMsg);
}

/*
 * Feedback view that adds a success message callback to IActivity's methods.
 */
package com.almelin.student.view.iview;

public interface IFeedBackView extends IActivity {
    void showFeedBackSuccess(String msg);


}

/*
 * Password reset view with IActivity's methods plus a no-argument success callback.
 */
package com.almelin.student.view.iview;

public interface IResetPassWordView extends IActivity {
    void resetSuccess();
}

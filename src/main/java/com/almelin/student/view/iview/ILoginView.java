/*
 * Login result callbacks, where the error carries both a message string and an int id.
 */
package com.almelin.student.view.iview;

public interface ILoginView {
    void onLoginSuccess();

    void onLoginError(String string, int id);
}

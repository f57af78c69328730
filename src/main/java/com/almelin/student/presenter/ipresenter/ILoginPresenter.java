package com.almelin.student.presenter.ipresenter;

import android.content.Context;

/**
 * A single login call in which loginMethod is an int and loginType is a String.
 */
public interface ILoginPresenter {
    void userLogin(Context context, String phoneOrCodeNum, String password, int loginMethod, String phoneCode, String loginType);

}

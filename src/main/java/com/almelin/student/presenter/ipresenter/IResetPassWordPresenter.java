package com.almelin.student.presenter.ipresenter;

/**
 * confirm passes a phone number, a code and two input strings together.
 */
public interface IResetPassWordPresenter {

    void confirm(String phoneNum, String code, String input, String inputOk);
}

package com.almelin.student.presenter.ipresenter;

/**
 * A single argument-free request for the medal dialog list.
 */
public interface IMedalDialogPresenter {

    void getMedalDialogList();

}

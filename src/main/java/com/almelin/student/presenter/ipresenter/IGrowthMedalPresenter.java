package com.almelin.student.presenter.ipresenter;

/**
 * A single void request for the growth medal list, taking no arguments.
 */
public interface IGrowthMedalPresenter {

    void getGrowthMedalList();

}

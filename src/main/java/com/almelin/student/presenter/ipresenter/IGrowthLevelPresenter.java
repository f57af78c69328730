package com.almelin.student.presenter.ipresenter;

/**
 * A single void request for the growth level list, taking no arguments.
 */
public interface IGrowthLevelPresenter {

    void getGrowthLevelList();

}

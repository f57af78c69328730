package com.almelin.student.presenter.ipresenter;

/**
 * One course-list request with separate refresh and load-more flags.
 */
public interface IMyCourseKCBPresenter {

    void getMyCourseList(boolean isRefresh, boolean isLoadMore);

}

package com.almelin.student.presenter.ipresenter;

/**
 * Requests the student record list for a single page index.
 */
public interface IMyRecordPresenter {

    void getStudentRecordList(int pageIndex);
}

package com.almelin.student.presenter.ipresenter;

/**
 * Requests a music book by TeachingId and a course remark by courseId.
 */
public interface IMusicBookPresenter {


    void getMusicBook(String TeachingId);

    void getCourseRemark(String courseId);
}

/*
 * Requests that fetch a list by id, post by class id, and post a confirmation with four strings.
 */
package com.almelin.student.view.iview;

public interface ICancelCouresPresenter {
    void getCanCelCouresList(String id);

    void postCancelCoures(String classId);

    void postCancelCouresConConfirm(String id, String classId, String publicDoClass, String cancelDoClassData);
}

package com.almelin.student.presenter.ipresenter;

/**
 * Two calls: GetRecent by id, and ImportMark with three strings.
 */
public interface IRecentAdapterInterface {


    void GetRecent(String id);

    void ImportMark(String i, String id, String string);
}

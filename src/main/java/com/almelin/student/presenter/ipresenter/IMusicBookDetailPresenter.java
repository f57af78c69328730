package com.almelin.student.presenter.ipresenter;

/**
 * Both music book requests take an isLoadMore flag along with ids and a search key.
 */
public interface IMusicBookDetailPresenter {

    void getMusicBookListDetail(boolean isLoadMore, String id,String searchKey);

    void getMusicSearchBookList(boolean isLoadMore, String TeachingId,String masterBookId, String searchKey);

}

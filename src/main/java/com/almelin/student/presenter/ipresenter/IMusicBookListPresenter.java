package com.almelin.student.presenter.ipresenter;

/**
 * Searched and full music book lists, each keyed by TeachingId and an isLoadMore flag.
 */
public interface IMusicBookListPresenter {

    void getNewMusicSearchBookList(boolean isLoadMore, String TeachingId, String searchKey);

    void getNewAllMusicBookList(boolean isLoadMore,String TeachingId);
}

package com.almelin.student.view.iview;

import com.almelin.student.bean.IndependentUploadListBean;

/**
 * Paged upload list callback; the boolean tells whether to append or replace.
 */
public interface IIndependentUploadListView {

    /**
     * 显示数据
     *
     * @param isLoadMore    是否是加载更多
     * @param info
     */
    void showMusicBookList(boolean isLoadMore, IndependentUploadListBean info);

    /**
     * 加载错误
     */
    void showLoadFail();
}

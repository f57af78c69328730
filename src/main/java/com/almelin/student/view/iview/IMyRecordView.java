package com.almelin.student.view.iview;

import com.almelin.student.bean.StudentRecordBean;

/**
 * Paged record list callback; the boolean tells whether to append or replace.
 */
public interface IMyRecordView {

    /**
     * 显示数据
     *
     * @param isLoadMore    是否是加载更多
     * @param info
     */
    void showMyRecordList(boolean isLoadMore, StudentRecordBean info);

    /**
     * 加载错误
     */
    void showLoadFail();
}

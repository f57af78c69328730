package com.almelin.student.view.iview;

import com.almelin.student.bean.MusicBookListBean;
import com.almelin.student.bean.NewMusicBookListBean;

import java.util.List;

/**
 * 课件列表界面接口
 */
public interface IMusicBookListView {

    /**
     * 显示课件列表数据

     * @param isLoadMore    是否是加载更多
     * @param list          课件列表
     */
    void showMusicBookList(boolean isLoadMore, List<MusicBookListBean.BookListBean> list);


    /**
     * 显示课件列表数据

     * @param isLoadMore    是否是加载更多
     * @param musicBookListBean          课件列表data
     */
    void showNewMusicBookList(boolean isLoadMore, NewMusicBookListBean musicBookListBean);


    /**
     * 加载错误
     */
    void showLoadFail();
}

package com.almelin.student.view.iview;

import com.almelin.student.bean.ScoreListBean;

/**
 * 独立音乐书界面接口封装
 */
public interface IMusicBookDetailView extends IActivity {

    /**
     * 显示数据
     *
     * @param isFirstPager  是否是首页
     * @param info
     */
    void showMusicBookLists(boolean isFirstPager, ScoreListBean info);

    /**
     * 显示页面加载异常
     */
    void showResponseError();
}

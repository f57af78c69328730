package com.almelin.student.view.iview;

import com.almelin.student.bean.MusicBookListBean;

/**
 * 独立音乐书界面接口封装
 */
public interface IUploadMusicView extends IActivity {

    /**
     * 显示课程可上传音乐书
     *
     * @param infoBean
     */
    void showMusicBookList(MusicBookListBean infoBean);
}

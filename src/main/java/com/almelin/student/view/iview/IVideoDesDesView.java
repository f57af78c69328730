/*
 * Video list callbacks: success passes the whole VideoClassDesBean plus a separate list of its
 * VideoListBean items, and failure passes a message.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.VideoClassDesBean;

import java.util.List;

public interface IVideoDesDesView {
    void onGetVideosFail(String errorMessage);
    void onGetVideosSuccess(VideoClassDesBean videosBeanList, List<VideoClassDesBean.VideoListBean> downloadList);
}

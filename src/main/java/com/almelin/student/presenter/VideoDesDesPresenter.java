/*
 * Loads course video lists for a detail screen. The first getCourseDetails fetches a course,
 * removes the video now playing from its list, then reports to an IVideoDesDesView. The second
 * fetches a course's video list and treats an empty result as failure. getVideoInfo passes
 * straight to a VideoDesModel.
 */
package com.almelin.student.presenter;

import android.text.TextUtils;

import com.almelin.student.bean.VideoClassDesBean;
import com.almelin.student.bean.VideoInfoBean;
import com.almelin.student.model.VideoDesDesModel;
import com.almelin.student.model.VideoDesModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.view.iview.IVideoDesDesView;

import java.util.List;

/**
 *
 * Describe：<课程详情集合>
 */
public class VideoDesDesPresenter {
    private VideoDesDesModel videoDesDesModel = new VideoDesDesModel();
    private VideoDesModel videoDesModel = new VideoDesModel();

    /**
     * 获取课程index得频道列表
     *  @param orderVouchersId
     * @param productId
     * @param trialStudyId
     * @param currentVideoId
     * @param responseCallback
     */
    public void getCourseDetails(String orderVouchersId, String productId, String trialStudyId, String currentVideoId, IVideoDesDesView responseCallback) {
        // A null current video id ends the call with no callback at all, so the view hears neither
        // success nor failure.
        if (currentVideoId == null)
            return ;
        videoDesDesModel.getCourseDetails(orderVouchersId,productId,trialStudyId ,new DataResponseCallback<VideoClassDesBean>() {
            @Override
            public void onResponseSuccess(VideoClassDesBean entity) {

                // A missing entity or a missing list is reported as failure with an empty message.
                if (entity == null || entity.getVideoList() == null) {

                    responseCallback.onGetVideosFail("");
                    return;
                }

                // pos stays -1 when no id matches, and only the first match is removed: ids
                // [a,b,b] with current b leave [a,b].
                int pos = -1;
                for (int i = 0; i < entity.getVideoList().size(); i++) {
                    if (currentVideoId.equals(entity.getVideoList().get(i).getId())){//这里过滤找到一样id的视频(即当前播放视频)
                        pos = i;
                        break;
                    }

                }

                if (pos >= 0) {
                    // The removal happens in the entity's own list, so the view gets the same
                    // shortened list through entity.getVideoList() and through the second
                    // argument.
                    entity.getVideoList().remove(pos);//过滤掉一样id的视频
                }


                responseCallback.onGetVideosSuccess(entity, entity.getVideoList());
            }

            @Override
            public void onResponseFail(String errorMsg) {
                responseCallback.onGetVideosFail(errorMsg);
            }
        });
    }

    /**
     * 【详情】全部精彩视频列表
     * @param courseId
     * @param responseCallback
     */
    public void getCourseDetails(String courseId, DataListResponseCallback<VideoClassDesBean.VideoListBean> responseCallback){
        // A null or empty courseId returns without calling back.
        if (TextUtils.isEmpty(courseId))
            return;
        videoDesDesModel.getCourseDetails(courseId, new DataListResponseCallback<VideoClassDesBean.VideoListBean>() {
            @Override
            public void onResponseFail(String errorMsg) {
                responseCallback.onResponseFail(errorMsg);
            }

            @Override
            public void onResponseSuccess(List<VideoClassDesBean.VideoListBean> list) {
                // A null or empty list goes to onResponseFail with an empty message, so the
                // caller's success handler always gets at least one item.
                if (list == null || list.size()<=0){
                    responseCallback.onResponseFail("");
                    return;
                }
                responseCallback.onResponseSuccess(list);

            }
        });

    }



    public void getVideoInfo(String courseId, DataResponseCallback<VideoInfoBean> responseCallback){
        videoDesModel.getVideoInfo(courseId, responseCallback);
    }
}

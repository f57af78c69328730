/*
 * Fetches one video's info through a VideoDesModel, either by video id alone or by video id with
 * order-voucher and product ids; both overloads pass the callback over unchanged.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.VideoInfoBean;
import com.almelin.student.model.VideoDesModel;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

/**
 *
 * Describe：<课程详情>
 */
public class VideoDesPresenter {
    private VideoDesModel videoDesModel = new VideoDesModel();

    /**
     * 获取指定得一个偶视频数据
     * @param videoId
     * @param orderVouchersId
     * @param productId
     * @param dataResponseCallback
     */
    public void getVideoInfo(String videoId, String orderVouchersId, String productId, DataResponseCallback<VideoInfoBean> dataResponseCallback){
        videoDesModel.getVideoInfo(videoId,orderVouchersId,productId,dataResponseCallback);
    }

    /**
     * This two-argument model call is the same one VideoDesDesPresenter.getVideoInfo makes, there
     * with a course id.
     */
    public void getVideoInfo(String videoId, DataResponseCallback<VideoInfoBean> dataResponseCallback){
        videoDesModel.getVideoInfo(videoId, dataResponseCallback);
    }


}

/*
 * Asks a VideoClassDesModel for course details by product, trial-study and order-voucher ids, and
 * hands the result to the caller's callback without checking or changing it.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.VideoClassDesBean;
import com.almelin.student.model.VideoClassDesModel;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

/**
 *
 * Describe：<课程目录>
 */
public class VideoClassDesPresenter {
    private VideoClassDesModel videoClassDesModel = new VideoClassDesModel();

    public void getCourseDetails(String productId, String trialStudyId, String orderVouchersId, DataResponseCallback<VideoClassDesBean> dataResponseCallback){
        videoClassDesModel.getCourseDetails(productId,trialStudyId,orderVouchersId,dataResponseCallback);
    }



}

/*
 * Wraps the server calls for external share links: listing active links, listing who viewed a
 * link, generating a link for a course video and listing the user's own links. Each method fills a
 * parameter map and hands it to OkGoUtil.post with its UrlConstants endpoint, and the result comes
 * back only through the callback. One instance, created on first use, is shared through
 * getInstance. Only the generate call encodes its ids with TripesDesUtils.des3Encode; the paging
 * and filter values are sent as given.
 */
package com.almelin.student.model;

import android.text.TextUtils;

import com.almelin.student.bean.DistributionsBean;
import com.almelin.student.bean.DistributionsPerBean;
import com.almelin.student.bean.DistributionsUrlBean;
import com.almelin.student.bean.MyDistributionsBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *   外连
 */

public class DistributionsModel {
    public  static DistributionsModel distributionsModel;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DistributionsModel getInstance(){
        if(distributionsModel==null){
            distributionsModel=new DistributionsModel();
        }
        return distributionsModel;
    }

    /**
     * 获取所有正常的外链
     * @param currentPage
     * @param pageSize
     * @param order
     * @param teacherId
     * @param callback
     */
    public void  getNormalDistributions(String currentPage,String pageSize,String order,String teacherId, DataListResponseCallback<DistributionsBean> callback){

        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage );
        params.put("pageSize", pageSize);
        params.put("order", order);
        // teacherId is optional. When it is null or empty the key is left out entirely instead of
        // being sent blank, so the server receives no teacherId key at all.
        if(!TextUtils.isEmpty(teacherId)){
            params.put("teacherId", teacherId);
        }
        OkGoUtil.post(UrlConstants.GET_NORMAL_DISTRIBUTIONS, params, callback);
    }

    /**
     *    外链看过的人员
     * @param currentPage   第几页
     * @param pageSize
     * @param distributId   外链id
     * @param callback
     */
    public void getDistributionsPer(String  currentPage,String pageSize,String distributId, DataListResponseCallback<DistributionsPerBean> callback){
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage );
        params.put("pageSize", pageSize);
        // distributId is sent as given, not encoded, unlike the ids in getGenerateDistributions.
        params.put("distributId", distributId);
        OkGoUtil.post(UrlConstants.GET_DISTRIBUTIONS_PER, params, callback);
    }
    /**
     *   生成外链
     * @param courseNo    课程Id
     * @param mId         视频
     * @param callback
     */
    public void getGenerateDistributions(String courseNo,String mId, DataResponseCallback<DistributionsUrlBean> callback){
        Map<String, String> params = new HashMap<>();
        // Both courseNo and mId must be non-null, because getBytes on null throws
        // NullPointerException before the request is posted.
        params.put("courseNo",TripesDesUtils.des3Encode(courseNo.getBytes()));
        params.put("mId", TripesDesUtils.des3Encode(mId.getBytes()));
        OkGoUtil.post(UrlConstants.GET_GENERATEDISTRIBUTIONS, params, callback);
    }

    /**
     *   我的所有外链
     * @param currentPage
     * @param pageSize
     * @param callback
     */
    public void getMyDistributions(String currentPage, String pageSize, DataListResponseCallback<MyDistributionsBean> callback){
        Map<String, String> params = new HashMap<>();
        // Only the page number and page size are sent; no user id is added here.
        params.put("currentPage", currentPage );
        params.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.GET_MYDISTRIBUTIONS, params, callback);
    }
}

/*
 * Requests a paged course list with optional project filters, and requests the project type and
 * project edition lists. Each method fills a string map and hands it to OkGoUtil.post with the
 * caller's list callback.
 */
package com.almelin.student.model;

import android.text.TextUtils;

import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.ProjectEditionBean;
import com.almelin.student.bean.ProjectTypeBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

public class FreeVideoModel {

    public void getCourseLists(String longitude, String latitude, String grade, String type, String entryType, String currentPage, String pageSize,
                               String projectEdition, String projectType,
                               DataListResponseCallback<CourseVedioBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // address carries the current time in milliseconds as text, so it differs on every call;
        // channel is always the constant 1.
        map.put("address", System.currentTimeMillis() + "");
        map.put("channel", "1");
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("grade", grade);

        map.put("type", type);
        map.put("entrytype",entryType);
        //为空或为"-1"时不传此过滤参数
        if(!TextUtils.isEmpty(projectType)&&!("-1".equalsIgnoreCase(projectType))){
            map.put("projectType", projectType);
        }

        // Same rule as projectType: an empty or "-1" edition leaves the key out, so the request
        // carries no edition filter.
        if(!TextUtils.isEmpty(projectEdition)&&!("-1".equalsIgnoreCase(projectEdition))){
            map.put("projectEdition", projectEdition);
        }

        // Paging values are passed through as the caller's strings, with no check.
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.GET_COURSE_LISTS, map, dataListResponseCallback);
    }

    public void getProjectTypeList(DataListResponseCallback<ProjectTypeBean> dataListResponseCallback) {
        // Both filter-list requests send an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants.GET_PROJECT_TYPE_LIST, map, dataListResponseCallback);
    }
    public void getProjectEditionList(DataListResponseCallback<ProjectEditionBean> dataListResponseCallback) {
        HashMap<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants. GET_PROJECT_EDITION_LIST, map, dataListResponseCallback);
    }


}

/*
 * Sends one POST request for a course's question list through OkGoUtil, passing three text
 * parameters and leaving the parsing of the list and the delivery of the result to
 * DataListResponseCallback.
 */
package com.almelin.student.model;

import com.almelin.student.bean.HomeWorkItemBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程作业：取课程下的题目列表
 */
public class HomeWorkModel {

    public void getSubjectInfo(String subjectId, String countNo, String workId,
                               DataListResponseCallback<HomeWorkItemBean> dataListResponseCallback) {
        // HashMap accepts null values, so a null argument is still put under its key.
        Map<String, String> map = new HashMap<>();
        map.put("subjectId", subjectId);
        map.put("countNo", countNo);
        map.put("workId", workId);
        OkGoUtil.post(UrlConstants.GETSUBJECT_INFO, map, dataListResponseCallback);
    }
}

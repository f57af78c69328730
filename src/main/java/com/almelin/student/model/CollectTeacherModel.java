/*
 * Adds a teacher to the user's favourites or removes one, and pages through the favourites list.
 * The add and remove calls send only the teacher id, encoded with TripesDesUtils.des3Encode, and
 * differ only in their endpoint. The list call sends the page number and page size as given. Each
 * call returns right away and reports through its callback.
 */
package com.almelin.student.model;

import com.almelin.student.bean.Teacher;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加收藏老师
 */

public class CollectTeacherModel {


    //添加收藏老师信息
    public void addCollectTeacher(String teacherId, DataResponseCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        // A null teacherId throws NullPointerException at getBytes before anything is posted.
        params.put("teacherId", TripesDesUtils.des3Encode(teacherId.getBytes()));
        OkGoUtil.post(UrlConstants.ADD_COLLECT_TEACHER, params, callback);
    }


    //取消添加收藏老师信息
    public void delCollectTeacher(String teacherId, DataResponseCallback<Object> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", TripesDesUtils.des3Encode(teacherId.getBytes()));
        OkGoUtil.post(UrlConstants.DEL_UNCOLLECT_TEACHER, params, callback);
    }


    /**
     * @param currentPage 第几页
     * @param pageSize    每页条数
     * @param callback
     */
    public void getCollectTeacherList(String currentPage, String pageSize, DataListResponseCallback<Teacher> callback) {
        Map<String, String> params = new HashMap<>();

        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.GET_UNCOLLECT_TEACHERS, params, callback);
    }
}

/*
 * Fetches a teacher's profile and adds or removes that teacher from the collection, each time
 * encoding teacherId with TripesDesUtils.des3Encode before posting. The two collection methods
 * build identical maps and differ only in endpoint. Both take a plain ResponseCallback rather than
 * a typed one.
 */
package com.almelin.student.model;

import com.almelin.student.bean.TeacherInfoBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class TeacherIntroduceModel {
    /**
     * Unlike the collect methods, this one takes channel from the caller instead of fixing it to
     * "1".
     */
    public void getTeacherInfo(String teacherId, String channel, DataResponseCallback<TeacherInfoBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", TripesDesUtils.des3Encode(teacherId.getBytes()));
        map.put("channel", channel);
        OkGoUtil.post(UrlConstants.GETTEACHER_INFO, map, callback);
    }

    /**
     * A null teacherId throws NullPointerException from getBytes before anything is posted.
     */
    public void collectTeacher(String teacherId,ResponseCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", TripesDesUtils.des3Encode(teacherId.getBytes()));
        map.put("channel", "1");
        OkGoUtil.post(UrlConstants.ADD_COLLECT_TEACHER, map, callback);
    }

    public void delCollectTeacher(String teacherId,ResponseCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", TripesDesUtils.des3Encode(teacherId.getBytes()));
        map.put("channel", "1");
        OkGoUtil.post(UrlConstants.DEL_UNCOLLECT_TEACHER, map, callback);
    }

}

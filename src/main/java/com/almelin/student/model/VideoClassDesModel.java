/*
 * Requests a course's details by logging the raw id, then posting the id encoded with
 * TripesDesUtils.des3Encode, along with the channel, to the course-details endpoint.
 */
package com.almelin.student.model;

import com.almelin.student.bean.VideoClassDesBean;
import com.almelin.student.other.Utils.log.AppLogUtil;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoClassDesModel {
    public void getCourseDetails(String id, String grande, String channel, DataResponseCallback<VideoClassDesBean> callback) {
        AppLogUtil.e("课程id:" + id);
        Map<String, String> map = new HashMap<>();
        // getBytes throws NullPointerException for a null id, after the log line above has already
        // printed "null".
        map.put("id", TripesDesUtils.des3Encode(id.getBytes()));
        map.put("channel", channel);
        OkGoUtil.post(UrlConstants.GETCOURSE_DETAILS_LISTS, map, callback);

    }

}

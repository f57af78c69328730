/*
 * Looks up video information either by id together with its course id, or by video id alone,
 * encoding the identifiers before posting each to a different endpoint.
 */
package com.almelin.student.model;

import com.almelin.student.bean.VideoInfoBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class VideoDesModel {
    /**
     * Both id and courseId must be non-null, since each is encoded through getBytes.
     */
    public void getVideoInfo(String id, String courseId, String channel, DataResponseCallback<VideoInfoBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", TripesDesUtils.des3Encode(id.getBytes()));
        map.put("courseId",TripesDesUtils.des3Encode(courseId.getBytes()));
        OkGoUtil.post(UrlConstants.GETVIDEO_INFO, map, callback);
    }

    /**
     * This overload sends the key videoId to a different endpoint but returns the same result
     * type.
     */
    public void getVideoInfo(String videoId, DataResponseCallback<VideoInfoBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", TripesDesUtils.des3Encode(videoId.getBytes()));
        OkGoUtil.post(UrlConstants.GETCOURSE_ID, map, callback);
    }
}

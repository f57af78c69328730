/*
 * Reports a course video event through a lazily created single instance. The request carries the
 * event type, the video and course numbers encoded when present, and the grade and project values.
 */
package com.almelin.student.model;

import android.text.TextUtils;

import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsModel {
    private static StatisticsModel model;

    public static StatisticsModel getInstance() {
        if (model == null) {
            model = new StatisticsModel();
        }
        return model;
    }

    public void eventCourseVideoSubmit(String type, String videoNo, String courseNo, Integer grade, Integer projectId,Integer projectEdition,
                                       DataResponseCallback<ResponseBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // TextUtils.isEmpty is true for null or "", so an empty videoNo leaves the key out of the
        // map rather than sending an encoded empty string.
        if (!TextUtils.isEmpty(videoNo)) {
            map.put("videoNo", TripesDesUtils.des3Encode(videoNo.getBytes()));
        }

        if (!TextUtils.isEmpty(courseNo)) {
            map.put("courseNo", TripesDesUtils.des3Encode(courseNo.getBytes()));
        }

        // String concatenation turns a null Integer into the text "null", so these three keys are
        // present in every request; for example, grade 3 is sent as "3".
        map.put("grade", grade + "");
        map.put("projectId", projectId + "");
        map.put("projectEdition", projectEdition + "");
        OkGoUtil.post(UrlConstants.SUBMIT_EVENT, map, callback);
    }
}

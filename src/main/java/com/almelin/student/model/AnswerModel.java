/*
 * Requests the answer list for one video. The video id is encoded with TripesDesUtils.des3Encode
 * and posted to GET_ANSWER_LIST, and the list arrives only through the given callback.
 */
package com.almelin.student.model;

import com.almelin.student.bean.AnswerBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class AnswerModel {

    public void getAnswerLists(String videoId,DataListResponseCallback<AnswerBean> listResponseCallback){
        Map<String, String> params = new HashMap<>();
        // getBytes uses the platform's default charset. A null videoId throws NullPointerException
        // before any request is sent.
        params.put("videoId", TripesDesUtils.des3Encode(videoId.getBytes()));
        OkGoUtil.post(UrlConstants.GET_ANSWER_LIST,params,listResponseCallback);
    }
}

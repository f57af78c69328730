/*
 * Posts a feedback entry to UrlConstants.ADD_FEED_BACK through one lazily created shared instance,
 * and the reply reaches the caller's callback.
 */
package com.almelin.student.model;

import android.text.TextUtils;

import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackModel {
    public static FeedBackModel feedBackModel;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FeedBackModel getInstance(){
        if(feedBackModel==null){
            feedBackModel = new FeedBackModel();
        }
        return  feedBackModel;
    }

    public void addFeedBack(String contentText, String contentType, String eventType, String sourcesNo, DataResponseCallback<String> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("contentText", contentText);
        map.put("contentType", contentType);
        map.put("eventType", eventType);
        // sourcesNo is added only when non-empty; the other three fields are always put as given.
        if(!TextUtils.isEmpty(sourcesNo)){
            map.put("sourcesNo", sourcesNo);
        }

        OkGoUtil.post(UrlConstants.ADD_FEED_BACK, map, dataResponseCallback);
    }
}

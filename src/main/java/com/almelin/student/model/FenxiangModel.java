/*
 * Fetches the share link as a FenxiangBean by posting an empty parameter map to
 * UrlConstants.FENG_XIANG_URL through one lazily created instance.
 */
package com.almelin.student.model;

import com.almelin.student.bean.FenxiangBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;

public class FenxiangModel {

    private static FenxiangModel chatModel;

    public static FenxiangModel getInstance() {
        if (chatModel == null) {
            chatModel = new FenxiangModel();
        }
        return chatModel;
    }

    public void getFenXiangUrl(  DataResponseCallback<FenxiangBean> dataResponseCallback) {
        // The request needs no fields, but the empty map is still passed to OkGoUtil.post.
        HashMap<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants.FENG_XIANG_URL, map, dataResponseCallback);

    }
}

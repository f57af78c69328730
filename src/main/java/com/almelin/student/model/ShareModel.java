/*
 * Holds a lazily created shared instance whose one method posts an empty parameter map to the
 * share-list endpoint and delivers the list through the caller's callback.
 */
package com.almelin.student.model;

import com.almelin.student.bean.ShareBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareModel {
    public static ShareModel shareModel;

    /**
     * Creates the instance on the first call and returns it on each later one.
     */
    public static ShareModel getInstance() {
        if (shareModel == null) {
            shareModel = new ShareModel();
        }
        return shareModel;
    }

    public void getShareList(DataListResponseCallback<ShareBean> callback) {
        Map<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants.GET_MY_SHARE, map, callback);
    }
}

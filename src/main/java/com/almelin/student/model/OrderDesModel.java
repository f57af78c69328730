/*
 * Posts purchase requests built from the caller's channel, type, goods and location fields,
 * encoding only goodsId with TripesDesUtils.des3Encode. pay and payH5 build the same map, and
 * payH5 adds bk and posts to a different endpoint.
 */
package com.almelin.student.model;

import com.almelin.student.bean.PayBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderDesModel {

    public void pay(String payChannel, String payType, String goodsId, String goodsType, String lat, String lng, DataResponseCallback<PayBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("payChannel", payChannel);
        map.put("payType", payType);
        // goodsId.getBytes() uses the platform default charset and throws NullPointerException
        // when goodsId is null, before any request is sent.
        map.put("goodsId", TripesDesUtils.des3Encode(goodsId.getBytes()));
        map.put("goodsType", goodsType);
        map.put("lat", lat);
        map.put("lng", lng);
        OkGoUtil.post(UrlConstants.PAY_VEDIO, map, callback);
    }

    public void payH5(String payChannel, String payType, String goodsId, String goodsType, String lat, String lng, String bk, DataResponseCallback<PayBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("payChannel", payChannel);
        map.put("payType", payType);
        map.put("goodsId", TripesDesUtils.des3Encode(goodsId.getBytes()));
        map.put("goodsType", goodsType);
        map.put("lat", lat);
        map.put("lng", lng);
        // This is the only field that pay lacks, and it goes out unencoded.
        map.put("bk", bk);
        OkGoUtil.post(UrlConstants.SHARE_H5_PAY, map, callback);

    }
}

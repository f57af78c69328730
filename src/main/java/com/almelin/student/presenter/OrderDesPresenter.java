/*
 * Sends order payment requests to its own OrderDesModel, appending the latitude and longitude held
 * by UserInfoNewUtil to the caller's order fields. The payment result arrives as a PayBean through
 * the callback.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.PayBean;
import com.almelin.student.model.OrderDesModel;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

/**
 * "订单" 页面 处理
 */

public class OrderDesPresenter {

    private OrderDesModel model = new OrderDesModel();

    public void pay(String editTime, String address1, String address2, String id,
                    DataResponseCallback<PayBean> dataResponseCallback) {
        // Latitude is read before longitude, both at call time, so the values stored in
        // UserInfoNewUtil at that moment are sent.
        model.pay( editTime,  address1,  address2, id,
                UserInfoNewUtil.getLatitude(), UserInfoNewUtil.getLongitude(),
                dataResponseCallback);
    }
    public void payH5(String editTime, String address1, String address2, String id,String opop,
                    DataResponseCallback<PayBean> dataResponseCallback) {
        // Same as pay, with opop passed after the coordinates.
        model.payH5( editTime,  address1,  address2, id,
                UserInfoNewUtil.getLatitude(), UserInfoNewUtil.getLongitude(),opop,
                dataResponseCallback);
    }

}

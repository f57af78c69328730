/*
 * Forwards an order-list request filtered by status and editTime to its own OrderModel, which
 * delivers a list of OrderBean to the given callback.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.OrderBean;
import com.almelin.student.model.OrderModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;

/**
 * "订单" 页面 处理
 */

public class OrderPresenter {

    private OrderModel orderModel = new OrderModel();

    public void getOrderLists(String status,String editTime,
                                    DataListResponseCallback<OrderBean> dataListResponseCallback) {
        orderModel.getOrderLists(status,editTime,dataListResponseCallback);
    }

}

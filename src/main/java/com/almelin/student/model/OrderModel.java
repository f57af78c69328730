/*
 * Fetches one page of the user's course orders with a single POST through OkGoUtil; the result
 * reaches the caller only through the passed DataListResponseCallback.
 */
package com.almelin.student.model;

import com.almelin.student.bean.OrderBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程购买订单
 */
public class OrderModel {

    /**
     * 分页获取我的课程订单（OrderPresenter 的两个参数就是页码和每页条数）
     */
    public void getOrderLists(String currentPage, String pageSize,
                              DataListResponseCallback<OrderBean> dataListResponseCallback) {
        // Both paging values go as text, for example "1" and "10", so callers convert numbers
        // before calling.
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        OkGoUtil.post(UrlConstants.GET_ORDER_LIST, map, dataListResponseCallback);
    }
}

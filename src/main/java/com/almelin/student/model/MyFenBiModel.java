/*
 * Builds form-parameter maps for wallet requests and hands each one to OkGoUtil.post with the
 * caller's callback, so results arrive only through that callback and every method returns at
 * once. The balance call sends an empty map. The two list calls differ only in their orderPayType
 * value. pay posts a fixed channel and type code along with the amount and location.
 */
package com.almelin.student.model;

import com.almelin.student.bean.BalanceBean;
import com.almelin.student.bean.PayBean;
import com.almelin.student.bean.WalletListBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;

import java.util.HashMap;
import java.util.Map;

public class MyFenBiModel {

    /**
     * These are the values sent as orderPayType to the shared wallet-list endpoint, and this field
     * alone tells the recharge list from the sale list.
     */
    public static final String ORDER_PAY_TYPE_RECHARGE = "3";
    public static final String ORDER_PAY_TYPE_SALE = "4";

    /*获取我的余额*/
    public void getMyBalance(DataResponseCallback<BalanceBean> callback) {
        // An empty map still goes to OkGoUtil.post, so the request carries no fields of its own.
        Map<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants.GET_MY_BALANCE, map, callback);
    }
    /**
     * page and pageSize are sent as decimal text; for example, page 2 and pageSize 20 become "2"
     * and "20".
     */
    public void getRechargeList(DataListResponseCallback<WalletListBean>callback, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("orderPayType", ORDER_PAY_TYPE_RECHARGE);//支付方式 3.充值 4.消费
        map.put("currentPage", String.valueOf(page));//当前页数
        map.put("pageSize", String.valueOf(pageSize));//每页多少条
        map.put("channel", "1");
        OkGoUtil.post(UrlConstants.GET_WALLET_LIST, map, callback);

    }

    public void getSaleList(DataListResponseCallback<WalletListBean>callback, int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("orderPayType", ORDER_PAY_TYPE_SALE);//支付方式 3.充值 4.消费
        map.put("currentPage", String.valueOf(page));//当前页数
        map.put("pageSize", String.valueOf(pageSize));//每页多少条
        map.put("channel", "1");
        OkGoUtil.post(UrlConstants.GET_WALLET_LIST, map, callback);
    }

    /**
     * amoutnt, lat and lng are sent exactly as given, to the same endpoint as OrderDesModel.pay
     * but without goodsId or goodsType.
     */
    public void pay(String amoutnt, String lat, String lng, DataResponseCallback<PayBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("payChannel", "1012");
        params.put("payType", "1001");
        params.put("amount", amoutnt);
        params.put("lat", lat);
        params.put("lng", lng);
        OkGoUtil.post(UrlConstants.PAY_VEDIO, params, callback);

    }
}

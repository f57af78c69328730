/*
 * Reads the wallet balance, pages through recharge and spending records, and starts a recharge by
 * forwarding to one MyFenBiModel built in the constructor. The list methods take the callback
 * first, then page and page size as ints. Payment is the only call that adds data the caller did
 * not pass: the stored location.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.BalanceBean;
import com.almelin.student.bean.PayBean;
import com.almelin.student.bean.WalletListBean;
import com.almelin.student.model.MyFenBiModel;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

public class FenbiPagePresenter {

    private MyFenBiModel fenBiModel;

    public FenbiPagePresenter(){
        fenBiModel = new MyFenBiModel();
    }


    public void getMyBalance(DataResponseCallback<BalanceBean> dataResponseCallback){

        //获取我的余额
        fenBiModel.getMyBalance(dataResponseCallback);

    }

    /**
     * 分币充值列表
     * @param dataListResponseCallback
     * @param page
     * @param pageSize
     */
    public void getRechargeList(DataListResponseCallback<WalletListBean> dataListResponseCallback,int page,int pageSize){

        //获取分币、星币充值列表
        fenBiModel.getRechargeList(dataListResponseCallback,page,pageSize);

    }

    /**
     * 分币消费列表
     * @param dataListResponseCallback
     * @param page
     * @param pageSize
     */
    public void getSaleList(DataListResponseCallback<WalletListBean> dataListResponseCallback, int page, int pageSize){

        //获取分币、星币消费列表
        fenBiModel.getSaleList(dataListResponseCallback,page,pageSize);

    }

    /**
     * 充值
     * @param amount
     * @param dataResponseCallback
     */
    public void pay(String amount,DataResponseCallback<PayBean> dataResponseCallback){

        // Latitude and longitude are read from UserInfoNewUtil at call time and passed latitude
        // first to match this model method. FreeVideoModel takes longitude first, so keep each
        // call's order as it is.
        fenBiModel.pay(amount, UserInfoNewUtil.getLatitude(),UserInfoNewUtil.getLongitude(),dataResponseCallback);

    }

}

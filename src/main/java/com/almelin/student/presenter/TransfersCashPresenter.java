/*
 * Passes a WeChat transfer-to-change request, with the calling Activity and the change string, to
 * a TransfersCashModel created in the constructor.
 */
package com.almelin.student.presenter;

import android.app.Activity;

import com.almelin.student.model.TransfersCashModel;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

/**
 *
 * Describe：<微信转账到零钱
 */
public class TransfersCashPresenter {
    /**
     * Package-private and set only in the constructor.
     */
    TransfersCashModel transfersCashModel;

    public TransfersCashPresenter(){
        transfersCashModel = new TransfersCashModel();
    }

    public void wxTransfersCash(Activity activity, String change, DataResponseCallback<String> callback){
        transfersCashModel.wxTransfersCash(activity,change,callback);
    }
}

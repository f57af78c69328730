/*
 * Account operations (password recovery, registration, and fetching and updating the profile) go
 * straight to one UserInfoModel, with results returned through DataResponseCallback.
 */
package com.almelin.student.presenter;

import android.graphics.Bitmap;

import com.almelin.student.model.UserInfoModel;
import com.almelin.student.other.Utils.BitmapUtil;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.test.json.bean.UserBean;
import com.umeng.socialize.sina.message.BaseResponse;

/**
 * Describe：<找回密码>
 */
public class UserInfoPresenter {
    private UserInfoModel userInfoModel;

    public UserInfoPresenter(){
        userInfoModel = new UserInfoModel();
    }

    /*找回密码*/
    public void findPass(String mobilePhone, String code, String newPwd, DataResponseCallback<BaseResponse> dataResponseCallback) {
        userInfoModel.updatePass(mobilePhone, code, newPwd, dataResponseCallback);
    }

    /*注册*/
    public void accountRegister(String mobilePhone, String newPwd, String code, String embellation, DataResponseCallback<BaseResponse> dataResponseCallback) {
        // The model takes the code before the password, so the arguments are reordered here;
        // swapping them back would send the code as the password.
        userInfoModel.accountRegister(mobilePhone, code, newPwd, embellation, dataResponseCallback);
    }

    public void getAcountUserInfo(DataResponseCallback<UserBean> dataResponseCallback){
        userInfoModel.getAcountUserInfo(dataResponseCallback);
    }

    public void updateAcountUserInfo(Bitmap headPicBitmap, String embellation, String grade, String school, String sex, String birthday, DataResponseCallback<Object> dataResponseCallback){
        // BitmapUtil turns the head bitmap into a Base64 string before the call, so the model
        // receives text rather than a Bitmap.
        userInfoModel.updateAcountUserInfo(BitmapUtil.Bitmap2StrByBase64(headPicBitmap),embellation,grade,school,sex,birthday,dataResponseCallback);
    }

}

/*
 * Builds request parameters for account operations (fetching the profile, updating it, resetting
 * the password, registering by phone) and posts each map through OkGoUtil to a UrlConstants
 * endpoint, passing the caller's callback straight through for the reply. Text fields are encoded
 * with TripesDesUtils.des3Encode, and passwords with RsaKit.encryptByPublic. The only state is the
 * shared instance held by getInstance.
 */
package com.almelin.student.model;

import android.text.TextUtils;

import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.crypto.RsaKit;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.umeng.socialize.sina.message.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class UserInfoModel {
    /**
     * Created on the first getInstance call and reused afterwards; since it is public, callers can
     * also replace it directly.
     */
    public static UserInfoModel userModel;

    public static UserInfoModel getInstance() {
        if (userModel == null) {
            userModel = new UserInfoModel();
        }
        return userModel;
    }

    public void getAcountUserInfo(DataResponseCallback<UserBean> callback) {
        // The map stays empty, so this request carries no form parameters of its own.
        Map<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants.GET_ACOUNT_USER_INFO, map, callback);
    }


    public void updateAcountUserInfo(String headimg, String name, String sex, String birth, String introduction, String classInfo, DataResponseCallback<Object> callback) {
        Map<String, String> map = new HashMap<>();
        // Each field is added only when it is neither null nor empty, so passing only a name sends
        // a map holding just userName. The image value is sent as given, without des3 encoding.
        if (!TextUtils.isEmpty(headimg)) {
            map.put("iconBit", headimg);//头像
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("userName", TripesDesUtils.des3Encode(name.getBytes()));//姓名
        }
        if (!TextUtils.isEmpty(sex)) {
            map.put("userSex", TripesDesUtils.des3Encode(sex.getBytes()));//性别
        }
        if (!TextUtils.isEmpty(birth)) {
            map.put("birthDate", TripesDesUtils.des3Encode(birth.getBytes()));//生日
        }
        if (!TextUtils.isEmpty(introduction)) {
            map.put("des", TripesDesUtils.des3Encode(introduction.getBytes()));//个人简介
        }
        if (!TextUtils.isEmpty(classInfo)) {
            map.put("gradeLevel", TripesDesUtils.des3Encode(classInfo.getBytes()));//班级信息
        }
        OkGoUtil.post(UrlConstants.UPDATE_ACOUNT_USER_INFO, map, callback);
    }

    public void updatePass(String phone, String code, String password, DataResponseCallback<BaseResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // Nothing here checks for null: getBytes on a null phone, code or password throws
        // NullPointerException before any request is made.
        map.put("phone", TripesDesUtils.des3Encode(phone.getBytes()));//手机号
        map.put("smsCode", TripesDesUtils.des3Encode(code.getBytes()));//验证码
        map.put("pass", RsaKit.encryptByPublic(password.getBytes(), null));//新密码
        OkGoUtil.post(UrlConstants.RESET_PASS, map, callback);

    }

    //    手机号注册
    public void accountRegister(String telPhone, String code, String password, String confirmPass, DataResponseCallback<BaseResponse> callback) {
        Map<String, String> params = new HashMap<>();
        // Both passwords are encrypted separately and sent as password and repass; whether they
        // match is not checked in this method.
        password = RsaKit.encryptByPublic(password.getBytes(), null);
        confirmPass = RsaKit.encryptByPublic(confirmPass.getBytes(), null);
        params.put("cellphone", TripesDesUtils.des3Encode(telPhone.getBytes()));
        params.put("vercode", TripesDesUtils.des3Encode(code.getBytes()));
        params.put("password", password);
        params.put("repass", confirmPass);
        // The location values come from UserInfoNewUtil and are added without encoding.
        params.put("latitude", UserInfoNewUtil.getLatitude());
        params.put("longitude", UserInfoNewUtil.getLongitude());
        OkGoUtil.post(UrlConstants.ACCOUNT_REGISTER, params, callback);
    }
}

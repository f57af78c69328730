/*
 * Builds request parameters for SMS-code login and registration, sending codes, rebinding the
 * account phone, binding a teacher, checking the teacher binding and logging out. Each method
 * posts its map to a UrlConstants endpoint through OkGoUtil.post and returns at once. The outcome
 * reaches the caller only through the callback it passed. One shared instance is created by
 * getInstance on first use and reused after that. Some calls encode phone numbers and codes with
 * TripesDesUtils.des3Encode, while others post them as given.
 */
package com.almelin.student.model;

import com.almelin.student.UIApplication;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherBindBean;

import java.util.HashMap;
import java.util.Map;

/**
 *  验证码登录
 */
public class CodeLoginModel {
    public static CodeLoginModel userModel;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CodeLoginModel getInstance() {
        if (userModel == null) {
            userModel = new CodeLoginModel();
        }
        return userModel;
    }

    /**
     * 可以发送登录，可以发送注册
     * @param opt  设备类型
     * @param phone
     * @param smsCode
     * @param pass
     * @param callback
     */
    public void sendAccountLogin(Integer opt, String phone, String smsCode, String pass, DataResponseCallback<UserBean> callback) {
        // The phone is saved before the request is built, so it is saved whatever the request's
        // outcome.
        UserInfoNewUtil.saveUserPhone(UIApplication.getInstance(), phone);
        Map<String, String> params = new HashMap<>();
        // opt is sent as text. A null Integer becomes the string "null" through concatenation
        // instead of failing.
        params.put("opt", opt+"");
        // Only userPhone and smsCode are encoded; pass and the location values are put as given. A
        // null smsCode throws NullPointerException at getBytes.
        params.put("userPhone", TripesDesUtils.des3Encode(phone.getBytes()));
        params.put("smsCode", TripesDesUtils.des3Encode(smsCode.getBytes()));
        params.put("pass", pass);
        // Address, latitude and longitude are read from UserInfoNewUtil; this method does not
        // fetch a location itself.
        params.put("address",UserInfoNewUtil.getAddress());
        params.put("latitude",UserInfoNewUtil.getLatitude());
        params.put("longitude",UserInfoNewUtil.getLongitude());

        OkGoUtil.post(UrlConstants.ACCOUNT_LOGIN, params, callback);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param action
     * @param callback
     */
    public void getCode(String phone, String action, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Here the phone is encoded before posting, unlike in getModifyCode and
        // getTeacherModifyCode.
        params.put("phone", TripesDesUtils.des3Encode(phone.getBytes()));
        params.put("action", action);
        OkGoUtil.post(UrlConstants.SEND_SMS_CODE, params, callback);
    }
    /**
     * 修改账号绑定发送短信
     * @param phone
     * @param callback
     */
    public void getModifyCode(String phone, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        OkGoUtil.post(UrlConstants.modifyAccountBindSendSms, params, callback);
    }

    /**
     * 绑定老师发送短信
     * @param tel
     * @param callback
     */
    public void getTeacherModifyCode(String tel, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        OkGoUtil.post(UrlConstants.bindTeacherTelSendSms, params, callback);
    }

    /**
     * 判断有没有绑定老师
     * @param callback
     */
    public void getisBindTeacher( DataResponseCallback<TeacherBindBean> callback) {
        // Posts an empty map, so the request carries no parameters from this method.
        HashMap<String, String> params = new HashMap<>();
        OkGoUtil.post(UrlConstants.isBindTeacher, params, callback);
    }


    /**
     * 修改账号绑定
     * @param phone
     * @param smsCode
     * @param modifyAccountType
     * @param callback
     */
    public void getModifyAccountBind(String phone, String smsCode,int modifyAccountType, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        // The int type is sent as its decimal text, so 2 becomes "2".
        params.put("modifyAccountType", modifyAccountType+"");
        OkGoUtil.post(UrlConstants.modifyAccountBind, params, callback);
    }

    /**
     * 老师绑定
     * @param tel
     * @param vercode
     * @param modifyAccountType 不发送
     * @param callback
     */
    public void getTeacherModifyAccountBind(String tel, String vercode,int modifyAccountType, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("vercode", vercode);
        OkGoUtil.post(UrlConstants.bindTeacherTel, params, callback);
    }


    /**
     * 退出登录
     * @param callback
     */
    public void userLogOut(ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty map and clears nothing locally, so any local sign-out work has to happen
        // in the caller, for example in the callback.
        OkGoUtil.post(UrlConstants.USER_LOG_OUT, params, callback);
    }

}

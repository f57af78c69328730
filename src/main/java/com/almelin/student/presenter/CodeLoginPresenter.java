/*
 * Passes login, SMS code and phone change requests to one CodeLoginModel created in the
 * constructor. Beyond fixing the SMS scene for login, it adds no logic of its own. Results come
 * back only through the supplied callback, never as a return value.
 */
package com.almelin.student.presenter;

import com.almelin.student.model.CodeLoginModel;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherBindBean;

/**
 *  验证码登陆 P 层
 */
public class CodeLoginPresenter {

    private CodeLoginModel codeLoginModel;

    public CodeLoginPresenter(){
        codeLoginModel = new CodeLoginModel();
    }

    //发送数据到后台
    public void sendAccountLogin(Integer loginType, String account,String password, String code,DataResponseCallback<UserBean> dataResponseCallback){
        // All fields, including loginType, are passed on unchanged, and nothing here checks for
        // null or empty values.
        codeLoginModel.sendAccountLogin(loginType,account,password,code,dataResponseCallback);
    }

    public void getLoginCode(String mobile, ResponseCallback dataResponseCallback){
        // The scene is fixed to "loginOrRegister" here, while getPassCode reaches the same model
        // method with a scene the caller chooses.
        codeLoginModel.getCode(mobile,"loginOrRegister",dataResponseCallback);
    }

    //修改手机号 获取短信
    public void getModifyCode(String mobile, ResponseCallback dataResponseCallback){
        // The student and teacher variants go to separate model methods, so pick the one that
        // matches the account being changed.
        codeLoginModel.getModifyCode(mobile,dataResponseCallback);
    }
    //修改手机号 获取短信
    public void getTeacherModifyCode(String mobile, ResponseCallback dataResponseCallback){
        codeLoginModel.getTeacherModifyCode(mobile,dataResponseCallback);
    }
    //判断是否绑定老师
    public void getisBindTeacher(DataResponseCallback<TeacherBindBean> dataResponseCallback){
        codeLoginModel.getisBindTeacher(dataResponseCallback);
    }
    //修改手机号
    public void getModifyAccountBind(String mobile,String code,int is_bind_teacher,ResponseCallback dataResponseCallback){
        // is_bind_teacher is passed through as given; this presenter does not look it up itself.
        codeLoginModel.getModifyAccountBind(mobile,code,is_bind_teacher,dataResponseCallback);
    }
    //修改手机号
    public void getTeacherModifyAccountBind(String mobile,String code,int is_bind_teacher,ResponseCallback dataResponseCallback){
        codeLoginModel.getTeacherModifyAccountBind(mobile,code,is_bind_teacher,dataResponseCallback);
    }
    //忘记密码获取验证码
    public void getPassCode(String mobile, String scene, ResponseCallback dataResponseCallback){
        codeLoginModel.getCode(mobile,scene,dataResponseCallback);
    }
}

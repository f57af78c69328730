/*
 * One screen serves both registration and password reset, chosen by the optTag extra.
 * setContentView in onCreate runs the base template, so initView picks the mode before any
 * listener is bound. The code button calls getCode, which asks for an SMS with the scene for that
 * mode and starts a countdown on success. The main button calls submit, which validates the fields
 * and sends them to UserInfoPresenter, either to register or to reset the password.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.almelin.student.R;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.DataUtils;
import com.almelin.student.other.Utils.time.CountDownTimerUtils;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.presenter.CodeLoginPresenter;
import com.almelin.student.presenter.UserInfoPresenter;
import com.umeng.socialize.sina.message.BaseResponse;

/**
 * 注册（optTag 0）和忘记密码（optTag 1），由登录页打开；成功后提示并回到登录页。
 */
public class ReSetPassActivity extends AppBaseActivity {
    /**
     * 注册和验证码登录共用的短信场景
     */
    private static final String SCENE_REGISTER = "loginOrRegister";
    /**
     * 忘记密码的短信场景；代码里没有写出这个值，按重置密码接口 /account/resetPass.do 取名
     */
    private static final String SCENE_RESET_PASS = "resetPass";

    private EditText etPhoneNumber, etCode, etPass, etRepeatPass;
    private Button tvGetCode, btnNext;
    private CodeLoginPresenter codeLoginPresenter;
    private UserInfoPresenter userInfoPresenter;
    private CountDownTimerUtils countDownTimer;
    /**
     * Set while a code request is in flight and cleared in both callbacks, so repeat taps send no
     * second request until the first one answers.
     */
    private boolean isClick = false;
    /**
     * 0 注册，1 忘记密码
     */
    private int optTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
    }

    @Override
    public void initView() {
        etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
        etCode = (EditText) findViewById(R.id.etCode);
        etPass = (EditText) findViewById(R.id.etPass);
        etRepeatPass = (EditText) findViewById(R.id.etRepeatPass);
        tvGetCode = (Button) findViewById(R.id.tvGetCode);
        btnNext = (Button) findViewById(R.id.btnNext);

        // A missing extra defaults to 0, so the screen opens in register mode.
        optTag = getIntent().getIntExtra("optTag", 0);
        if (optTag == 0) {
            initTitle("注册");
            btnNext.setText("注册");
        } else {
            initTitle("忘记密码");
            btnNext.setText("重置密码");
            // 重置密码只提交一个新密码
            etRepeatPass.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEventData() {
        codeLoginPresenter = new CodeLoginPresenter();
        userInfoPresenter = new UserInfoPresenter();
    }

    @Override
    public void bindEvent() {
        tvGetCode.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                String phone = etPhoneNumber.getText().toString().trim();
                // Only the length is checked, exactly 11 characters after trimming; the digits
                // themselves are not checked here.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("手机号码为空或者不正确");
                    return;
                }
                if (!isClick) {
                    isClick = true;
                    getCode(phone);
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                submit();
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * 发送验证码
     */
    private void getCode(String phone) {
        // The scene sent depends only on optTag: 0 sends SCENE_REGISTER and any other value sends
        // SCENE_RESET_PASS.
        codeLoginPresenter.getPassCode(phone, optTag == 0 ? SCENE_REGISTER : SCENE_RESET_PASS, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean result) {
                isClick = false;
                if (result.isSuccess()) {
                    // A new timer object is built for each successful request, tied to the code
                    // button, with 60000 ms total and 1000 ms steps.
                    countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                    countDownTimer.start();
                    showToast("获取验证码成功");
                    etCode.requestFocus();
                } else {
                    showToast("获取验证码失败");
                }
            }

            @Override
            public void onResponseFail(String fail) {
                isClick = false;
                showToast(fail);
            }
        });
    }

    /**
     * 校验后注册或重置密码
     */
    private void submit() {
        String phone = etPhoneNumber.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("手机号码为空或者不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (!DataUtils.regPass(pass)) {
            showDialogToast("密码须为8位以上小写字母和数字的组合");
            return;
        }
        // One callback serves both modes and only its success text depends on optTag, so both
        // requests end the same way.
        DataResponseCallback<BaseResponse> callback = new DataResponseCallback<BaseResponse>() {
            @Override
            public void onResponseSuccess(BaseResponse baseBean) {
                cancelProgressDialog();
                showToast(optTag == 0 ? "注册成功，请登录" : "密码重置成功，请登录");
                finishActivity();
            }

            @Override
            public void onResponseFail(String errMsg) {
                cancelProgressDialog();
                showToast(errMsg);
            }
        };
        // The repeat check applies only to registration, because initView hides the repeat field
        // in reset mode. It runs before the progress dialog is shown, so a mismatch leaves no
        // dialog open.
        if (optTag == 0) {
            String repeatPass = etRepeatPass.getText().toString().trim();
            if (!pass.equals(repeatPass)) {
                showDialogToast("两次输入的密码不一致");
                return;
            }
            showProgressDialog("注册中...");
            // Arguments go in the order phone, password, code, repeated password, while findPass
            // below takes the code before the password.
            userInfoPresenter.accountRegister(phone, pass, code, repeatPass, callback);
        } else {
            showProgressDialog("提交中...");
            userInfoPresenter.findPass(phone, code, pass, callback);
        }
    }
}

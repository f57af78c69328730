/*
 * Signs a user in with a phone number and a verification code, then loads the user's profile and
 * opens HomeActivity. The get-code button checks the number and asks CodeLoginPresenter for a
 * code, and a successful reply starts a 60-second countdown on that button. The next button sends
 * the number and code to the same presenter. A successful login stores the returned token, then
 * UserInfoPresenter fetches the profile, which is saved together with the user_logined flag that
 * StartPageActivity reads on the next launch. One progress dialog spans both requests and is
 * dismissed on every outcome.
 */
package com.almelin.student.view.start_register_login;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.system.AppPermissionUtil;
import com.almelin.student.other.Utils.time.CountDownTimerUtils;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.presenter.CodeLoginPresenter;
import com.almelin.student.presenter.UserInfoPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.BaseActivity;
import com.almelin.student.view.HomeActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends AppBaseActivity {
    private EditText etPhoneNumber;
    private EditText etCode;
    private Button tvGetCode;
    private Button btnNext;

    private CodeLoginPresenter codeLoginPresenter;
    private UserInfoPresenter userInfoPresenter;

    private CountDownTimerUtils countDownTimer;
    /**
     * True while a code request is in flight, so further taps on the get-code button send nothing
     * until one of the callbacks resets it.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
    }

    @Override
    public void initView() {
        btnNext = (Button) findViewById(R.id.btnNext);
        etPhoneNumber = (EditText) findViewById(R.id.etPhoneNumber);
        etCode = (EditText) findViewById(R.id.etCode);
        tvGetCode = (Button) findViewById(R.id.tvGetCode);
    }

    @Override
    public void initEventData() {
        userInfoPresenter = new UserInfoPresenter();
        codeLoginPresenter = new CodeLoginPresenter();
        // Prefills the stored phone number, so a returning user only has to type the code.
        etPhoneNumber.setText(UserInfoNewUtil.getUserPhone(this));
    }

    @Override
    public void bindEvent() {

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ConClickUtil reports as too fast are dropped, so a double tap does not
                // send two login requests.
                if (!ConClickUtil.isFastClick()) {
                    goLogin();
                }
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConClickUtil.isFastClick()) {
                    String phone = etPhoneNumber.getText().toString().trim();
                    // The trimmed number must be exactly 11 characters long; for example, a
                    // 10-digit entry is rejected here before any request is made.
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        showToast("手机号码为空或者不正确");
                        return;
                    }
                    if (!isClick) {
                        isClick = true;
                        getCode(phone);
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {
        // Asks for location and storage permissions; GPS location is started only when they are
        // granted, and a denial leaves login usable.
        AppPermissionUtil.requestPermissions(CodeLoginActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new AppPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                UIApplication.getInstance().goToGPSLocation();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }


    private void getCode(String phone) {
        codeLoginPresenter.getCode(phone, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean responseBean) {
                // Reset on both success and failure so that a new code can be requested once this
                // request has returned.
                isClick = false;
                if (responseBean.isSuccess()) {
                    // The countdown helper gets the button, 60000 ms in total and 1000 ms steps.
                    countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                    countDownTimer.start();

                    showToast("获取验证码成功");
                    // Makes the code field focusable and moves focus to it, so the user can type
                    // the code straight away.
                    etCode.setFocusable(true);
                    etCode.setFocusableInTouchMode(true);
                    etCode.requestFocus();
                } else {
                    showToast("获取验证码失败");
                }
            }

            @Override
            public void onResponseFail(String errorString) {
                isClick = false;
                showToast(errorString);
            }
        });
    }


    private void goLogin() {
        String phone = etPhoneNumber.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // The dialog stays up across the login and profile requests; each failure branch and
        // getUserInfo's callbacks call cancelProgressDialog.
        showProgressDialog("登录中...");
        codeLoginPresenter.sendAccountLogin(phone, code, new DataResponseCallback<UserBean>() {
            @Override
            public void onResponseSuccess(UserBean response) {
                if (response != null) {
                    // The token is stored before the profile request is started.
                    UserInfoNewUtil.saveUserToken(CodeLoginActivity.this, response.getUserToken());
                    getUserInfo();
                } else {
                    cancelProgressDialog();
                    showToast("用户信息不存在，请重试！");
                }
            }

            @Override
            public void onResponseFail(String errorString) {
                cancelProgressDialog();
                showToast(errorString);
            }
        });

    }

    private void getUserInfo() {

        userInfoPresenter.getAcountUserInfo(new DataResponseCallback<UserBean>() {
            @Override
            public void onResponseSuccess(UserBean response) {
                cancelProgressDialog();
                if (response == null) {
                    showToast("用户信息不存在，请重试！");
                    return;
                }
                // Reports the sign-in to Umeng analytics as the phone, a dash, and the user name
                // passed through decode3Des.
                MobclickAgent.onProfileSignIn(response.getPhone() + "-" + TripesDesUtils.decode3Des(response.getUserName()));
                UserInfoNewUtil.saveUserInfo(CodeLoginActivity.this, response);
                // StartPageActivity.checkLoginState reads this flag to skip the login screen on
                // later launches.
                AppConfigFile.getInstance(CodeLoginActivity.this).saveParams("user_logined", true);
                BaseActivity.launcher(CodeLoginActivity.this, HomeActivity.class);
                // Finishing the activity removes the login screen, so pressing back from
                // HomeActivity does not return here.
                finish();
            }

            @Override
            public void onResponseFail(String errorString) {
                cancelProgressDialog();
                showToast(errorString);
            }
        });

    }

}

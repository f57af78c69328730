/*
 * Runs a login screen with two modes, password and SMS code, and stores the current mode as the
 * tag on tv_change_pass_view: 0 for password, 1 for SMS. The first mode comes from
 * SharedPreferencesHelper.getOptModel, and the switch link flips it. Login goes from goLogin to
 * codeLoginPresenter.sendAccountLogin. On success it stores the remember-me values and the user
 * token, then calls getUserInfo. That saves the profile, sets the "user_logined" flag that
 * StartPageActivity checks, opens HomeActivity and finishes. The view fields are assigned in
 * initView, so initView must run before bindEvent, initEventData and onStart touch them.
 */
package com.almelin.student.view.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.DataUtils;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.other.Utils.time.CountDownTimerUtils;
import com.almelin.student.other.crypto.RsaKit;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.presenter.CodeLoginPresenter;
import com.almelin.student.presenter.UserInfoPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.BaseActivity;
import com.almelin.student.view.HomeActivity;
import com.almelin.student.view.ReSetPassActivity;
import com.almelin.student.view.about_my.WebUrlActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 验证码登录
 */
public class CodeLoginActivity extends AppBaseActivity {
    private Button btnNext;
    private EditText etPhoneNumber, etCode, etPass;
    private TextView tvxy;
    private CheckBox checkXy;
    private LocationManager locationManager;
    private Button tvGetCode;
    private CodeLoginPresenter codeLoginPresenter;
    private UserInfoPresenter userInfoPresenter;
    /**
     * True while an SMS code request is in flight, so repeated taps on tvGetCode send no second
     * request; both callbacks in getCode reset it.
     */
    private boolean isClick = false;
    /**
     * Replaced by a new instance after each successful code request.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * The remember-me box; goLogin's success callback reads it to decide whether phone and
     * password are saved under "Remember".
     */
    CheckBox checkbox;
    private TextView tv_new_accunt, tv_fortget_pass, tv_change_pass_view;
    private LinearLayout linear_sms_code, linear_pwd;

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
        etPass = (EditText) findViewById(R.id.etPass);
        tvxy = (TextView) findViewById(R.id.tvxy);
        checkXy = (CheckBox) findViewById(R.id.checkXy);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        tv_new_accunt = (TextView) findViewById(R.id.tv_new_accunt);
        linear_sms_code = (LinearLayout) findViewById(R.id.linear_sms_code);
        linear_pwd = (LinearLayout) findViewById(R.id.linear_pwd);
        tv_fortget_pass = (TextView) findViewById(R.id.tv_fortget_pass);
        tv_change_pass_view = (TextView) findViewById(R.id.tv_change_pass_view);
        // Opens ReSetPassActivity with optTag 0, while the forgot-password link opens the same
        // screen with optTag 1.
        tv_new_accunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CodeLoginActivity.this, ReSetPassActivity.class);
                intent.putExtra("optTag", 0);
                startActivity(intent);
            }
        });
        //TODO 0 显示账号登录界面
        if (SharedPreferencesHelper.getOptModel(this, 0) == 0) {
            showAccountView();
        } else {
            showSmsView();
        }

    }

    @Override
    public void initEventData() {
        userInfoPresenter = new UserInfoPresenter();
        codeLoginPresenter = new CodeLoginPresenter();
        etPhoneNumber.setText(UserInfoNewUtil.getUserPhone(this));
    }

    /**
     * 显示账号界面
     */
    private void showAccountView() {
        // Both mode views pin the switch link to the parent's left edge with fresh wrap-content
        // params, so the link lands in the same place whichever mode was shown before.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tv_change_pass_view.setLayoutParams(leftParams);
        linear_pwd.setVisibility(View.VISIBLE);
        linear_sms_code.setVisibility(View.GONE);
        tv_fortget_pass.setVisibility(View.VISIBLE);
        // Tag 0 marks password mode; the toggle listener and goLogin read the tag back through
        // toString and Integer.valueOf.
        tv_change_pass_view.setTag(0);
        tv_change_pass_view.setText("短信验证码登入");
        tv_fortget_pass.setText("忘记密码?");
    }

    /**
     * 显示短信登录
     */
    private void showSmsView() {
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tv_change_pass_view.setLayoutParams(leftParams);
        linear_pwd.setVisibility(View.GONE);
        // The forgot-password link is not hidden here, so it keeps whatever visibility it already
        // had.
        tv_fortget_pass.setText("忘记密码？");
        linear_sms_code.setVisibility(View.VISIBLE);
        // Tag 1 marks SMS mode, which makes goLogin require a typed code.
        tv_change_pass_view.setTag(1);
        tv_change_pass_view.setText("使用密码登入");
    }


    @Override
    public void loadData() {

    }


    @Override
    public void bindEvent() {
        tvxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebUrlActivity.class);
                intent.putExtra("url", "https://web.sample-host.example/docs/privacyProtocol.html");
                mContext.startActivity(intent);
            }
        });
        //TODO 改变登入方式
        tv_change_pass_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode: tag 1 (SMS) switches to password view, and any other
                // tag switches to SMS view.
                int optTag = Integer.valueOf(tv_change_pass_view.getTag().toString());
                if (optTag == 1) {
                    showAccountView();
                } else {
                    showSmsView();
                }
            }
        });
        //忘记密码
        tv_fortget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CodeLoginActivity.this, ReSetPassActivity.class);
                intent.putExtra("optTag", 1);
                startActivity(intent);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {//登录按钮
            @Override
            public void onClick(View v) {
                //防止快速点击
                if (ConClickUtil.isFastClick()) return;
                //点击登录
                if (!checkXy.isChecked()) {
                    showToast("请阅读协议并同意后操作");
                    return;
                }
                goLogin();
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View v) {
                //防止快速点击
                if (ConClickUtil.isFastClick()) return;

                String phone = etPhoneNumber.getText().toString().trim();
                // Only the length is checked here: the trimmed phone must be exactly 11
                // characters, and digits are not verified.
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
    }

    /***
     * 发送验证码
     */
    private void getCode(String phone) {
        codeLoginPresenter.getLoginCode(phone, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean result) {
                isClick = false;
                if (result.isSuccess()) {
                    // The countdown runs for 60000 ms with 1000 ms ticks and is handed tvGetCode
                    // to update, so it starts only when the server reports success.
                    countDownTimer = new CountDownTimerUtils(tvGetCode, 60000, 1000);
                    countDownTimer.start();
                    showToast("获取验证码成功");
                    // Makes the code field focusable and focuses it, so the user can type the code
                    // right away.
                    etCode.setFocusable(true);
                    etCode.setFocusableInTouchMode(true);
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


    @Override
    protected void onStart() {
        super.onStart();

        // Mode 0 is Context.MODE_PRIVATE. Both fields default to empty text, so a user who never
        // chose remember-me gets blank fields here.
        SharedPreferences sharedPreferences = this.getSharedPreferences("Remember", 0);
        String name = sharedPreferences.getString("name", "");//获取用户名
        String password = sharedPreferences.getString("password", "");//获取密码

        etPhoneNumber.setText(name);
        etPass.setText(password);

    }

    /**
     * Keep the trimmed phone and password as typed, before pass is replaced by its encrypted form,
     * so the login callback can store them for remember-me.
     */
    String phone;
    String password;

    private void goLogin() {
        phone = etPhoneNumber.getText().toString().trim();
        Integer optTag = Integer.valueOf(tv_change_pass_view.getTag().toString());
        String code = etCode.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        password = pass;
        // In SMS mode only a non-empty code is required. In password mode the password must pass
        // DataUtils.regPass, is sent through RsaKit.simpleEncrypt, and the code is replaced by the
        // fixed value "98076". So the presenter always gets both a code and a pass.
        if (optTag.equals(1)) {
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
        } else {
            if (!DataUtils.regPass(pass)) {
                showDialogToast("请输入正确的密码");
                return;
            }
            pass = RsaKit.simpleEncrypt(pass);
            code = "98076";
        }
        // The dialog stays open through both requests. Every failure path cancels it, but the
        // success path leaves it up until getUserInfo's callback cancels it.
        showProgressDialog("登录中...");
        codeLoginPresenter.sendAccountLogin(optTag, phone, code, pass, new DataResponseCallback<UserBean>() {
            @Override
            public void onResponseSuccess(UserBean userBean) {
                if (userBean != null) {
                    // The "Remember" entries are always rewritten: the typed values when
                    // remember-me is checked, empty strings otherwise. So unchecking the box
                    // clears what onStart would restore.
                    SharedPreferences.Editor editor = getSharedPreferences("Remember", 0).edit();
                    //判断记住密码多选框的状态
                    if (checkbox.isChecked()) {
                        //记住用户名、密码、
                        editor.putString("name", phone);
                        editor.putString("password", password);
                    } else {
                        editor.putString("name", "");
                        editor.putString("password", "");
                    }
                    editor.apply();

                    // The token is saved before getUserInfo is called, so it is stored by the time
                    // the profile request is made.
                    UserInfoNewUtil.saveUserToken(CodeLoginActivity.this, userBean.getUserToken());
                    getUserInfo();
                } else {
                    cancelProgressDialog();
                    showToast("用户信息不存在，请重试！");
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });


    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        userInfoPresenter.getAcountUserInfo(new DataResponseCallback<UserBean>() {
            @Override
            public void onResponseSuccess(UserBean userBean) {
                cancelProgressDialog();
                if (userBean == null) {
                    showToast("用户信息不存在，请重试！");
                    return;
                }
                // The analytics sign-in id is the phone, a hyphen, then the user name passed
                // through decode3Des.
                MobclickAgent.onProfileSignIn(userBean.getPhone() + "-" + TripesDesUtils.decode3Des(userBean.getUserName()));
                // If either grade field is empty, both are overwritten with level "1" and its
                // matching label, so the pair stays consistent.
                if (TextUtils.isEmpty(userBean.getGradeLevel()) || TextUtils.isEmpty(userBean.getGradeLevelText())) {
                    userBean.setGradeLevel("1");
                    userBean.setGradeLevelText("小学通用");
                }
                UserInfoNewUtil.saveUserInfo(CodeLoginActivity.this, userBean);
                // This flag is what StartPageActivity.checkLoginState reads to skip the login
                // screen on later launches.
                AppConfigFile.getInstance(CodeLoginActivity.this).saveParams("user_logined", true);
                BaseActivity.launcher(CodeLoginActivity.this, HomeActivity.class);
                finish();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);

            }
        });
    }

}

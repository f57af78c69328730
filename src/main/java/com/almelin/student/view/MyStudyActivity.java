/*
 * Shows the personal study hub, where four rows open the order list, the collection list, the
 * class list and the distribution screen. Each row handler first drops rapid repeat taps through
 * ConClickUtil.isFastClick. It then calls checkLogin, which either lets the navigation go ahead or
 * sends the user to code login. initView must run before initEventData, because the listeners are
 * attached to the rows that initView looks up.
 */
package com.almelin.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.almelin.student.R;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.file.AppConfigFile;
import com.almelin.student.view.about_my.MyCollectActivity;
import com.almelin.student.view.about_my.MyOrderNewActivity;
import com.almelin.student.view.login.CodeLoginActivity;
import com.almelin.student.view.myclass.MyClassShowListActivity;

/**
 * 我的学习页面
 */

public class MyStudyActivity extends AppBaseActivity{
    // 我的订单、我的收藏、我的成绩
    private LinearLayout linearCourseOrders,linearCourseCollect,linearMyGrade;
    //我的分销
    private LinearLayout linearFx;
    //模式切换RG、模式切换
    private RadioGroup opt_radio_group;
    private RelativeLayout linearUpdateOptModel;
    //当前模式
    private Integer currentOptModel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystudy);
    }

    @Override
    public void initView() {
        // 我的订单、我的收藏、我的成绩
        linearCourseOrders = findViewById(R.id.linearCourseOrders);
        linearCourseCollect = findViewById(R.id.linearCourseCollect);
        linearMyGrade = findViewById(R.id.linearMyGrade);
        //我的分销
        linearFx = findViewById(R.id.linearFx);
    }

    @Override
    public void initEventData() {
        // The back icon is looked up inline because no field keeps it. It closes the screen
        // through the base class finishActivity with no login check, unlike the four rows.
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        linearCourseOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports a rapid repeat, the handler returns before the login
                // check. A double tap therefore cannot open two order screens or two login
                // screens.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    Intent intent = new Intent(mContext,MyOrderNewActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearCourseCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    Intent intent = new Intent(mContext, MyCollectActivity.class);
                    startActivity(intent);
                }
            }
        });

        linearMyGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    Intent intent = new Intent(mContext, MyClassShowListActivity.class);
                    startActivity(intent);

                }
            }
        });

        linearFx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                if (checkLogin()) {
                    Intent intent = new Intent(mContext, DistributionsActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Treats a null or empty token as logged out, since TextUtils.isEmpty covers both. In that
     * case it redirects and returns false, so the caller skips its startActivity; otherwise it
     * returns true.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(UserInfoNewUtil.getToken(mContext))) {
            goToCodeLogin();
            return false;
        }
        return true;
    }

    private void goToCodeLogin() {
        // Stores user_logined as false in the app config before redirecting, so any code reading
        // that flag sees the user as logged out.
        AppConfigFile.getInstance(this).saveParams("user_logined", false);
        finish();
        // NEW_TASK together with CLEAR_TASK clears the whole existing task, so after login the
        // user cannot press back into this screen or any earlier one.
        Intent intent = new Intent(mContext, CodeLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Nothing is wired here and loadData fetches nothing; all listeners are attached in
     * initEventData.
     */
    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }
}

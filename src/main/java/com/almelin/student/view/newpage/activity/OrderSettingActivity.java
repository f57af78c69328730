/*
 * Order-settings screen: the title bar's right button closes the activity, and tapping the
 * rela_voice row asks the server for a test through HomeCoursePresenter.getOrderVoiceTest, then
 * shows either a success toast or the error message from the callback.
 */
package com.almelin.student.view.newpage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.CoponDetailsBeen;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderSettingActivity extends AppBaseActivity implements View.OnClickListener {

    AutoRelativeLayout rela_voice;
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);
    }

    @Override
    public void initView() {
        // The presenter is created before the click listener is set, so getOrderVoiceTest never
        // runs without it.
        homeCoursePresenter=new HomeCoursePresenter();
        initTitle("订单设置", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                OrderSettingActivity.this.finish();
            }
        });
        rela_voice = findViewById(R.id.rela_voice);
        rela_voice.setOnClickListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_voice:
                getOrderVoiceTest();
                break;
        }
    }

    public void getOrderVoiceTest(){
        // The response is typed as CoponDetailsBeen, but its content is never read; only the
        // success or failure of the call decides which toast appears.
        homeCoursePresenter.getOrderVoiceTest(new DataResponseCallback<CoponDetailsBeen>() {
            @Override
            public void onResponseSuccess(CoponDetailsBeen coponDetailsBeen) {
                Toast.makeText(OrderSettingActivity.this,"测试成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseFail(String s) {
                // Shows the failure text from the callback unchanged.
                Toast.makeText(OrderSettingActivity.this,s,Toast.LENGTH_SHORT).show();
            }
        });
    }
}

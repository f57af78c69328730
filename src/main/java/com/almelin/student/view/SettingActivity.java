/*
 * Shows the app version on a titled screen. initEventData writes AppUtil.getVersionName into
 * tvVersion, which works because the base template runs initView first.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.system.AppUtil;

/**
 * 设置：显示当前版本；从“我的”页的设置进入。
 */
public class SettingActivity extends AppBaseActivity {
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        initTitle("设置");
        tvVersion = (TextView) findViewById(R.id.tvVersion);
    }

    @Override
    public void initEventData() {
        tvVersion.setText(AppUtil.getVersionName(this));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }
}

package com.almelin.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.view.about_my.AboutMyActivity;

/**
 * 设置：修改密码（忘记密码流程）、关于我们、当前版本；从“我的”页右上角的设置进入。
 */
public class SettingActivity extends AppBaseActivity {
    private View linearChangePass, linearAboutUs;
    private TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        initTitle("设置");
        linearChangePass = findViewById(R.id.linearChangePass);
        linearAboutUs = findViewById(R.id.linearAboutUs);
        tvVersion = (TextView) findViewById(R.id.tvVersion);
    }

    @Override
    public void initEventData() {
        tvVersion.setText(AppUtil.getVersionName(this));
    }

    @Override
    public void bindEvent() {
        linearChangePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                Intent intent = new Intent(SettingActivity.this, ReSetPassActivity.class);
                intent.putExtra("optTag", 1);
                launcher(intent);
            }
        });
        linearAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick()) return;
                launcher(AboutMyActivity.class);
            }
        });
    }

    @Override
    public void loadData() {

    }
}

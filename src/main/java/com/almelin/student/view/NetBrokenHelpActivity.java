/*
 * Static help screen shown when the network is down. It sets its layout and title in onCreate, and
 * its init hooks are empty.
 */
package com.almelin.student.view;

import android.os.Bundle;

import com.almelin.student.R;

public class NetBrokenHelpActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_broken_help);
        initTitle("断网帮助");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }
}

/*
 * Menu page for takeaway orders with two rows. One opens OrderListActivity and the other opens
 * RiderActivity. The title bar's right button closes the page. Clicks on both rows go through the
 * one onClick below, which dispatches on the view id.
 */
package com.almelin.student.view.about_my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.OrderListActivity;
import com.almelin.student.view.newpage.activity.RiderActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 外卖订单列表页
 */
public class MyOrderNew2Activity extends AppBaseActivity implements View.OnClickListener{

    /**
     * Row that opens OrderListActivity.
     */
    AutoRelativeLayout rela_usertorder;
    /**
     * Row that opens RiderActivity.
     */
    AutoRelativeLayout rela_qishouorder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
    }

    @Override
    public void initView() {
        // The right-button handler runs the default handling first, then closes this page.
        initTitle("我的外卖", "", new IRightButtonClickListener(){
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        rela_usertorder = (AutoRelativeLayout) findViewById(R.id.rela_usertorder);
        rela_qishouorder = (AutoRelativeLayout) findViewById(R.id.rela_qishouorder);
        rela_usertorder.setOnClickListener(this);
        rela_qishouorder.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Other view ids fall through without action; only the two rows are registered with this
        // listener.
        switch (v.getId()){
            case R.id.rela_usertorder:
                startActivity(new Intent(this, OrderListActivity.class));
                break;
            case R.id.rela_qishouorder:
                startActivity(new Intent(this, RiderActivity.class));
                break;
        }
    }
}

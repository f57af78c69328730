/*
 * Shows the merchant center screen: the title bar's right button closes it, and a tap on the
 * merchant order row opens ShangJiaOrderActivity. onCreate only sets the layout, and initView
 * looks up the row and wires its click listener.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShangJiaActivity  extends AppBaseActivity implements View.OnClickListener {
AutoRelativeLayout rela_shangjiaorder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shangjia);

    }

    @Override
    public void initView() {
        initTitle("商家中心", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        rela_shangjiaorder=findViewById(R.id.rela_shangjiaorder);
        rela_shangjiaorder.setOnClickListener(this);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the merchant order row has this activity as its click listener, so the switch has a
        // single case.
        switch (v.getId()){
            case R.id.rela_shangjiaorder:
                Intent intent=new Intent(ShangJiaActivity.this,ShangJiaOrderActivity.class);
                startActivity(intent);
                break;
        }
    }
}

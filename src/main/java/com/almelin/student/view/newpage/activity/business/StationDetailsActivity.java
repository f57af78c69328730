/*
 * Shows one station order that arrives as JSON: the shop name, pay time, address and remark in
 * text views, and its goods in a list. initView decodes the "details" extra into a StationBean and
 * fills the views, then initList hands the bean's goods to the adapter. Tapping a goods row opens
 * ShoopingDetailsActivity for that good.
 */
package com.almelin.student.view.newpage.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.MyOrderListBeen;
import com.almelin.student.view.newpage.activity.OrderGoodListBeen;
import com.almelin.student.view.newpage.activity.ShoopingDetailsActivity;
import com.almelin.student.view.newpage.activity.adapter.ShoopingAdapter;
import com.almelin.student.view.newpage.activity.business.bean.StationBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：站长订单详情
 */

public class StationDetailsActivity extends AppBaseActivity implements OnRecyclerItemClickerListener {

    TextView text_shoopingtitle, text_orderPayTime, text_orderAddress, text_orderRemark;
    /**
     * Decoded from the "details" extra. initView reads its getters without a null check, so the
     * extra must hold StationBean JSON, as StationActivity sends it.
     */
    StationBean beens;
    RecyclerView recy_answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoopinglist);
    }

    @Override
    public void initView() {
        String studentInfo = getIntent().getStringExtra("details");
        beens = new Gson().fromJson(studentInfo, StationBean.class);

        initTitle("订单详情", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });

        text_shoopingtitle = (TextView) findViewById(R.id.text_shoopingtitle);
        text_orderPayTime = (TextView) findViewById(R.id.text_orderPayTime);
        text_orderAddress = (TextView) findViewById(R.id.text_orderAddress);
        text_orderRemark = (TextView) findViewById(R.id.text_orderRemark);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        text_shoopingtitle.setText(beens.getShopName());
        text_orderPayTime.setText(beens.getOrderPayTime());
        text_orderAddress.setText(beens.getOrderAddress());
        text_orderRemark.setText(beens.getOrderRemark());

        initList();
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

    ShoopingAdapter adapter;

    List<MyOrderListBeen> lists = new ArrayList<>();

    /**
     * Must run after beens is set; the adapter shows the bean's getOrderGoodList result directly.
     */
    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoopingAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        adapter.setLists(beens.getOrderGoodList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (view.getId() == R.id.line_order_details) {
            Intent intent = new Intent(StationDetailsActivity.this, ShoopingDetailsActivity.class);
            intent.putExtra("id", ((OrderGoodListBeen) adapter.getLists().get(position)).getGoodId());
            startActivity(intent);

        }
    }

}

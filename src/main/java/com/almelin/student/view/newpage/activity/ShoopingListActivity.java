/*
 * Shows one order. initView parses the "details" extra from JSON into a MyOrderListBeen and writes
 * its creation time, address and remark into text views. initList then hands the order's goods
 * list to a ShoopingAdapter in a RecyclerView. This activity is the adapter's item listener, and a
 * tap on a line_order_details view opens ShoopingDetailsActivity for that goods entry.
 */
package com.almelin.student.view.newpage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.ShoopingAdapter;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShoopingListActivity extends AppBaseActivity implements OnRecyclerItemClickerListener {

    ShoopingAdapter adapter;
    RecyclerView recy_answer;
    MyOrderListBeen beens;
    TextView text_orderPayTime;
    TextView text_orderAddress;
    TextView text_orderRemark;
    List<MyOrderListBeen> lists=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoopinglist);
    }

    @Override
    public void initView() {
        String details = getIntent().getStringExtra("details");
        // Gson returns null for a null string, and beens is dereferenced below without a check. So
        // the "details" extra must hold MyOrderListBeen JSON before initView runs.
        beens =new Gson().fromJson(details,MyOrderListBeen.class);
        initTitle("订单详情", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        text_orderPayTime = (TextView) findViewById(R.id.text_orderPayTime);
        text_orderAddress = (TextView) findViewById(R.id.text_orderAddress);
        text_orderRemark = (TextView) findViewById(R.id.text_orderRemark);
        // The pay-time view shows the order's creation time.
        text_orderPayTime.setText(beens.getOrderCreateTime());
        text_orderAddress.setText(beens.getOrderAddress());
        text_orderRemark.setText(beens.getOrderRemark());

        initList();
    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShoopingAdapter(this);
        // Focus and nested scrolling are turned off, so the list neither grabs focus nor handles
        // nested scrolls itself.
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        adapter.setOnItemClick(this);
        recy_answer.setAdapter(adapter);
        // The list is handed over after the adapter is attached, and the explicit
        // notifyDataSetChanged below redraws the rows.
        adapter.setLists(beens.getOrderGoodList());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Only taps on a row's line_order_details view navigate, and other clicks reported by the
        // adapter are ignored. The cast expects each list item to be an OrderGoodListBeen, whose
        // goods id becomes the "id" extra read by ShoopingDetailsActivity.
        if (view.getId()==R.id.line_order_details){
            Intent intent=new Intent(ShoopingListActivity.this,ShoopingDetailsActivity.class);
            intent.putExtra("id",((OrderGoodListBeen) adapter.getLists().get(position)).getGoodId());
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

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

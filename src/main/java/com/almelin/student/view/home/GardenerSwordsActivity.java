/*
 * Lists distribution records in pages of 20 fetched from DistributionsModel, adding each new page
 * to the end of orderLists and telling the adapter which range was inserted. Pulling up asks for
 * the next page, and tapping a row opens DistributionsDesActivity with that record. An empty-state
 * view appears when page 1 comes back empty, or when it fails while no rows are loaded.
 */
package com.almelin.student.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.DistributionsBean;
import com.almelin.student.model.DistributionsModel;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.adapter.order.DistributionsListRecyclerViewAdapter;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.DistributionsDesActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 补贴分佣----实际是园丁的剑
 */
public class GardenerSwordsActivity extends AppBaseActivity {


    private LinearLayout llNoOrder;

    private SpringView springView;
    private RecyclerView recyclerView;
    private DistributionsListRecyclerViewAdapter distributionsListRecyclerViewAdapter;
    /**
     * Holds every row loaded so far; it is given to the adapter in initView and is also where item
     * clicks look up rows by position.
     */
    private List<DistributionsBean> orderLists = new ArrayList<>();

    /**
     * 1-based page index; it only goes up on load-more and comes back down when a request fails.
     */
    private int currentPage =1;
    private int pageSize = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gardener_page);

    }


    @Override
    public void initView() {
        llNoOrder = (LinearLayout) findViewById(R.id.ll_no_order);
        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));

        distributionsListRecyclerViewAdapter = new DistributionsListRecyclerViewAdapter(this);
        distributionsListRecyclerViewAdapter.setList(orderLists);
        distributionsListRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int position) {
                // Taps that come too fast after the previous one are dropped, so one row cannot
                // open the detail screen twice.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // The row is looked up in orderLists by adapter position and sent whole as the
                // "DistributionsBean" extra.
                DistributionsBean distributionsBean = orderLists.get(position);
                Intent intent = new Intent(mContext, DistributionsDesActivity.class);
                intent.putExtra("DistributionsBean",distributionsBean);
                launcher(intent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(distributionsListRecyclerViewAdapter);


        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down only closes the indicator after 1000 ms; rows are never reloaded
                // from page 1 here.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // The page number is incremented before loading and is reverted on failure but not
                // on an empty page.
                currentPage ++;
                onLoadOrderList();
            }
        });


    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void loadData() {
        onLoadOrderList();
    }

    private void onLoadOrderList() {
        showProgressDialog("加载中");

        // Sends page and size as strings together with the fixed arguments "awardMoney1" and an
        // empty string.
        DistributionsModel.getInstance().getNormalDistributions(String.valueOf(currentPage), String.valueOf(pageSize), "awardMoney1", "",  new DataListResponseCallback<DistributionsBean>() {
            @Override
            public void onResponseSuccess(List<DistributionsBean> result) {
                cancelProgressDialog();
                if (result != null) {
                    if (result.size() > 0) {
                        // The insert starts at the old size, so with 20 rows loaded a 20-row page
                        // 2 notifies positions 20 to 39.
                        int start = orderLists.size();
                        orderLists.addAll(result);
                        // The range of rows just added is passed to the adapter.
                        distributionsListRecyclerViewAdapter.notifyItemRangeInserted(start, result.size());
                    } else {
                        // An empty page 1 shows the empty-state view; an empty later page leaves
                        // the list and the view unchanged.
                        if (currentPage == 1) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        }
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);

                // The empty-state view appears on a failed page-1 load only if nothing has been
                // loaded, so rows already shown stay visible.
                if (currentPage == 1) {
                    if (orderLists.size() == 0) {
                        llNoOrder.setVisibility(View.VISIBLE);
                    }
                }
                if (currentPage > 1) {
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();
            }
        });


    }




}

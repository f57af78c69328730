/*
 * Pages through the DistributionsPerBean records for one id taken from the intent, reusing
 * DistributionsActivity's layout. initView wires the list, the adapter over orderLists and the
 * SpringView footer. loadData fetches page 1, and each pull-up increments currentPage and fetches
 * again, appending results and notifying the adapter of the inserted range. A failed later page
 * steps the counter back, and pull-down refresh only closes the header after a second. No row
 * click handling is set.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.DistributionsPerBean;
import com.almelin.student.model.DistributionsModel;
import com.almelin.student.other.adapter.order.DistributionsTgrListRecyclerViewAdapter;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class DistributionsFxRActivity extends AppBaseActivity {

    private LinearLayout llNoOrder;
    private SpringView springView;
    private RecyclerView recyclerView;
    private DistributionsTgrListRecyclerViewAdapter distributionsListRecyclerViewAdapter;

    /**
     * Passed to the adapter through setList; this class only appends to it and never clears it.
     */
    private List<DistributionsPerBean> orderLists = new ArrayList<>();
    /**
     * One-based; increments before each load-more request and is rolled back when it fails.
     */
    private int currentPage = 1;
    /**
     * Rows per request; DistributionsDesActivity's preview asks for 5 from the same call.
     */
    private int pageSize = 20;
    /**
     * Comes from the id extra set by DistributionsDesActivity; getStringExtra gives null when the
     * extra is absent, and the value is sent unchanged.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dtb);
    }

    @Override
    public void initView() {
        initTitle("推广人员");

        id = getIntent().getStringExtra("id");

        llNoOrder = (LinearLayout) findViewById(R.id.ll_no_order);
        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        distributionsListRecyclerViewAdapter = new DistributionsTgrListRecyclerViewAdapter((AppBaseActivity) this);
        distributionsListRecyclerViewAdapter.setList(orderLists);


        recyclerView.setAdapter(distributionsListRecyclerViewAdapter);
        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down refresh fetches nothing; it only ends the refresh state after 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();

                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // Incremented before the request so onLoadOrderList asks for the next page;
                // onResponseFail takes this step back.
                currentPage++;
                onLoadOrderList();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadOrderList();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initEventData() {
    }

    private void onLoadOrderList() {
        showProgressDialog("加载中");
        // Page and size are sent as strings with the id; both callbacks end the SpringView loading
        // state.
        DistributionsModel.getInstance().getDistributionsPer(String.valueOf(currentPage), String.valueOf(pageSize), id, new DataListResponseCallback<DistributionsPerBean>() {

            @Override
            public void onResponseSuccess(List<DistributionsPerBean> orders) {
                cancelProgressDialog();

                if (orders != null) {
                    if (orders.size() > 0) {
                        // For example, with 40 rows held and 15 returned, the inserted range
                        // starts at 40 with a count of 15.
                        orderLists.addAll(orders);
                        // The whole appended page is notified as one range.
                        distributionsListRecyclerViewAdapter.notifyItemRangeInserted(orderLists.size() - orders.size(), orders.size());
                    } else {
                        // The placeholder is shown only for an empty first page; an empty later
                        // page keeps currentPage advanced.
                        if (currentPage == 1) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Reached for null, empty and non-empty lists, so each success stops the footer.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
                // The placeholder is shown only when page 1 fails and no rows are loaded yet.
                if (currentPage == 1 && orderLists.size() == 0) {
                    llNoOrder.setVisibility(View.VISIBLE);
                }
                // For example, a failed page 2 resets currentPage to 1, so the next pull-up
                // requests page 2 again.
                if (currentPage > 1) {
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();
            }
        });
    }


}

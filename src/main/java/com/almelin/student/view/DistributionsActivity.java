/*
 * Shows a paged list of DistributionsBean rows for one teacher id, and opens a detail screen when
 * a row is tapped. initView wires the RecyclerView, its adapter over orderLists and the SpringView
 * footer. loadData fetches the first page. Each pull-up load-more increments currentPage and calls
 * onLoadOrderList again, which appends the returned page and notifies the adapter of the inserted
 * range. A failed later page steps the counter back, and pull-down refresh only closes the header
 * after a second without fetching anything.
 */
package com.almelin.student.view;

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
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class DistributionsActivity extends AppBaseActivity {

    private LinearLayout llNoOrder;
    private SpringView springView;
    private RecyclerView recyclerView;
    private DistributionsListRecyclerViewAdapter distributionsListRecyclerViewAdapter;

    /**
     * Passed to the adapter through setList in initView; this class only appends to it and never
     * clears it, and click positions index straight into it.
     */
    private List<DistributionsBean> orderLists = new ArrayList<>();
    /**
     * One-based page index; stepped back if a later page's request fails, so a later load-more
     * asks for that page again.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per request; sent as a string alongside currentPage.
     */
    private int pageSize = 20;
    private String teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dtb);
    }

    @Override
    public void initView() {
        initTitle("分销专区", "我的赏金", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                //进入收益界面
                Intent intent = new Intent(mContext, MyDistributionsListActivity.class);
                launcher(intent);
            }
        });

        llNoOrder = (LinearLayout) findViewById(R.id.ll_no_order);
        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);

        // The teacherId extra takes precedence over mId when both are present; with neither, an
        // empty string is sent as the filter rather than null.
        if (getIntent().getStringExtra("teacherId") != null) {
            teacherId = getIntent().getStringExtra("teacherId");
        } else if (getIntent().getStringExtra("mId") != null) {//H5 fxlist 链接带的是 mId
            teacherId = getIntent().getStringExtra("mId");
        } else {
            teacherId = "";
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        distributionsListRecyclerViewAdapter = new DistributionsListRecyclerViewAdapter((AppBaseActivity) this);
        distributionsListRecyclerViewAdapter.setList(orderLists);
        distributionsListRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Taps for which ConClickUtil.isFastClick() reports true are dropped, so no detail
                // screen is launched for them.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // position is used directly as an index into orderLists, so the adapter's rows
                // must stay in the same order as this list.
                DistributionsBean bean = orderLists.get(position);
                Intent intent = new Intent(mContext, DistributionsDesActivity.class);
                // DistributionsDesActivity reads this back with getParcelableExtra under the same
                // key and finishes if it is missing.
                intent.putExtra("DistributionsBean", bean);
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
                // Pull-down refresh makes no request; after 1000 ms it only ends the SpringView
                // refresh state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();

                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request so onLoadOrderList sends the next page
                // number; onResponseFail undoes this step.
                currentPage++;
                onLoadOrderList();
            }
        });
    }

    @Override
    public void loadData() {
        // The first load sends currentPage as set at construction, page 1.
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
        // Page and size go as strings, together with the literal awardMoney1 argument and
        // teacherId; both callbacks end the SpringView loading state.
        DistributionsModel.getInstance().getNormalDistributions(String.valueOf(currentPage), String.valueOf(pageSize), "awardMoney1", teacherId,
                new DataListResponseCallback<DistributionsBean>() {

                    @Override
                    public void onResponseSuccess(List<DistributionsBean> list) {
                        cancelProgressDialog();

                        if (list != null) {
                            if (list.size() > 0) {
                                // For example, with 20 rows already held and 20 returned, the
                                // inserted range starts at 20 with a count of 20.
                                orderLists.addAll(list);
                                // The whole appended page is notified as one inserted range.
                                distributionsListRecyclerViewAdapter.notifyItemRangeInserted(orderLists.size() - list.size(), list.size());
                            } else {
                                // An empty first page shows the no-order placeholder; an empty
                                // later page only stops the footer, and currentPage stays
                                // advanced.
                                if (currentPage == 1) {
                                    llNoOrder.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        // Runs for null, empty and non-empty results alike, so each successful
                        // response stops the footer animation.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        cancelProgressDialog();
                        showToast(msg);
                        // The placeholder appears only when the very first page fails with nothing
                        // loaded.
                        if (currentPage == 1 && orderLists.size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        }
                        // For example, after page 3 fails currentPage returns to 2, and the next
                        // pull-up increments it back to 3; at page 1 nothing is subtracted.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        springView.onFinishFreshAndLoad();
                    }
                });
    }


}

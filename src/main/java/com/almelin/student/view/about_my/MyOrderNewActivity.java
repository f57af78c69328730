/*
 * Shows the user's course orders as a paged list that grows each time the user pulls up at the
 * bottom. loadData fetches page one through OrderPresenter, and each onLoadmore requests the next
 * page. Successful replies are appended to orderLists, the same list the adapter was given in
 * initView, so only the newly inserted range is reported to the adapter. Tapping a row opens one
 * of two detail screens depending on the order's goods type, and each identifier is first passed
 * through TripesDesUtils.decode3Des. An empty first page, or a failed first load with no rows,
 * reveals the no-order panel.
 */
package com.almelin.student.view.about_my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.OrderBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.OrderListRecyclerViewAdapter;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.OrderPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.almelin.student.view.home.VideoDesActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表
 */

public class MyOrderNewActivity extends AppBaseActivity {

    private RecyclerView recyclerView;
    /**
     * The adapter is handed this list in initView and the click handler reads rows from it by
     * position, so new rows are added here first and then announced to the adapter.
     */
    private List<OrderBean> orderLists = new ArrayList<>();
    private SpringView springView;
    private LinearLayout llNoOrder;
    private OrderListRecyclerViewAdapter orderListRecyclerViewAdapter;
    /**
     * Page numbers start at 1; onLoadmore advances this before each request, and a failed request
     * steps it back.
     */
    private int currentPage = 1;
    /**
     * Sent with every request as the page size; only the page number changes between loads.
     */
    private int pageSize = 20;
    private OrderPresenter orderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_new);
    }

    @Override
    public void initView() {
        // Created here because onLoadOrderList calls it on every load, including the first one
        // from loadData.
        orderPresenter = new OrderPresenter();
        initTitle("课程订单");
        llNoOrder = findViewById(R.id.ll_no_order);
        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 1));
        orderListRecyclerViewAdapter = new OrderListRecyclerViewAdapter(this);
        orderListRecyclerViewAdapter.setList(orderLists);
        orderListRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // Taps that ConClickUtil.isFastClick reports as too quick are dropped, so a double
                // tap does not open the detail screen twice.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                OrderBean orderBean = (OrderBean) orderLists.get(position);
                // Orders whose goods type equals "3002", ignoring case, go to
                // VideoClassDesActivity with a courseNo extra. Every other type goes to
                // VideoDesActivity with a videoId and a title in a Bundle.
                if ("3002".equalsIgnoreCase(orderBean.getOrderGoodsType())) {
                    Intent intent = new Intent(mContext, VideoClassDesActivity.class);
                    intent.putExtra("courseNo",TripesDesUtils.decode3Des(orderBean.getOrderGoodsId()));
                    mContext.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoId", TripesDesUtils.decode3Des(orderBean.getOrderGoodsId()));
                    bundle.putString("title", TripesDesUtils.decode3Des(orderBean.getOrderTitle()));
                    launcher(VideoDesActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        recyclerView.setAdapter(orderListRecyclerViewAdapter);
        springView.setFooter(new AliFooter(mContext, false));

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // Pull-down does not request data. It only closes the spring indicator after one
                // second, so the list keeps its current rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                currentPage++;
                onLoadOrderList();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadOrderList();
    }

    private void onLoadOrderList() {
        orderPresenter.getOrderLists(String.valueOf(currentPage), String.valueOf(pageSize),
                new DataListResponseCallback<OrderBean>() {
                    @Override
                    public void onResponseSuccess(List<OrderBean> list) {
                        // A null reply changes nothing but still ends the loading animation. An
                        // empty page after the first also leaves the rows and the panel as they
                        // are.
                        if (list != null) {
                            if (list.size() > 0) {
                                // This is read before addAll, so it is the old size, which is the
                                // index of the first added row.
                                int startPosition = orderLists.size();
                                orderLists.addAll(list);
                                orderListRecyclerViewAdapter.notifyItemRangeInserted(startPosition, list.size());
                            } else if (currentPage == 1) {
                                llNoOrder.setVisibility(View.VISIBLE);

                            }
                        }

                        // Reached on every successful reply, so the footer's loading state always
                        // ends.
                        springView.onFinishFreshAndLoad();
                    }

                    @Override
                    public void onResponseFail(String status) {
                        showToast(status);
                        // The panel is shown only when the first page failed with nothing loaded.
                        // A failure on a later page shows the message and keeps the existing rows
                        // visible.
                        if (currentPage == 1 && orderLists.size() == 0) {
                            llNoOrder.setVisibility(View.VISIBLE);
                        }
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        springView.onFinishFreshAndLoad();
                    }
                });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

}

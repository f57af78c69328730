/*
 * Shows the user's takeout orders in a paged, pull-to-refresh list with three filter tabs (all,
 * finished, delivering), and lets each row open dialogs to phone the shop or the delivery person,
 * show the pickup code, or open a shopping-list screen. Tab clicks, pull-down refresh and the
 * first load in initList all ask for page 1 through getOrderList; load-more advances currentPage
 * and asks for the next page. Every request goes through HomeCoursePresenter and fills the shared
 * lists field, which the adapter and the item-click handlers both read by position. A generation
 * counter lets late answers from a replaced page-1 request be dropped so they never mix into the
 * current list.
 */
package com.almelin.student.view.newpage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.cart.adapter.MyOrderListAdapter;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：全部订单界面
 */
public class OrderListActivity extends AppBaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnRecyclerItemClickerListener {

    View line_button_one, line_button_two, line_button_three, line_button_four, line_button_five;
    /**
     * ARGB colour ints with 0xCC alpha; the selected tab gets textblue and the other two get
     * textgray.
     */
    int textblue = 0xCCFF1C47;
    int textgray = 0xCC666666;
    TextView text_button_one, text_button_two, text_button_three, text_button_four, text_button_five;
    AutoLinearLayout linr_button_one, linr_button_two, linr_button_three, linr_button_four, linr_button_five;
    RecyclerView recy_answer;
    /**
     * The page that load-more last asked for; each page-1 request resets it to 1, and a failed
     * load-more may step it back by one.
     */
    int currentPage = 1;
    /**
     * Bumped on each page-1 request; every callback keeps the value it started with and does
     * nothing on success if a newer page-1 request has been made since.
     */
    private int listGeneration = 0;
    /**
     * Passed as orderType to the presenter: -1 for the first tab, 3 for the second, 2 for the
     * third, set in onClick before the reload.
     */
    int tablenumber = -1;
    /**
     * Rows shown by the adapter, in server order across loaded pages; item clicks index into it by
     * adapter position, so it must stay in step with the adapter.
     */
    List<MyOrderListBeen> lists = new ArrayList<>();
    /**
     * Stays null until the first load-more, so the no-more-data flag is only touched after the
     * user has paged at least once.
     */
    RefreshLayout refreshLayouts = null;
    SmartRefreshLayout main_SmartRefresh;
    MyOrderListAdapter myorderadapter;
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        // The title bar's right button only closes this screen.
        initTitle("外卖订单", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_one.setText("全部");
        text_button_three = (TextView) findViewById(R.id.text_button_three);
        text_button_three.setText("配送中");
        text_button_two = (TextView) findViewById(R.id.text_button_two);
        text_button_two.setText("已完成");
        line_button_one = (View) findViewById(R.id.line_button_one);
        line_button_two = (View) findViewById(R.id.line_button_two);
        line_button_three = (View) findViewById(R.id.line_button_three);
        linr_button_one = (AutoLinearLayout) findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) findViewById(R.id.linr_button_two);
        linr_button_three = (AutoLinearLayout) findViewById(R.id.linr_button_three);
        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        // Must run before anything else reads the adapter, because it builds it and fires the
        // first request (tab -1, page 1).
        initList();
        //获取刷新控件
        main_SmartRefresh = (SmartRefreshLayout) findViewById(R.id.main_SmartRefresh);
        //设置监听
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);

    }

    @Override
    public void bindEvent() {

    }


    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each tab stores its filter code first, because the init method it calls reloads page 1
        // with tablenumber.
        switch (v.getId()) {
            case R.id.linr_button_one:
                tablenumber = -1;
                initAll();
                break;
            case R.id.linr_button_two:
                tablenumber = 3;
                initDaiFuKuan();
                break;
            case R.id.linr_button_three:
                tablenumber = 2;
                initDaiFaHuo();
                break;
        }
    }

    /**
     * 全部
     */
    public void initAll() {
        // Highlights this tab and hides the other two underlines; initDaiFuKuan and initDaiFaHuo
        // do the same for their own tab.
        text_button_one.setTextColor(textblue);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        // Resetting the page keeps a later load-more asking for page 2 of the new filter, not a
        // page number carried over from the old tab.
        currentPage = 1;
        getOrderList(tablenumber, 1);
    }

    public void initDaiFuKuan() {
        text_button_one.setTextColor(textgray);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        line_button_one.setVisibility(View.GONE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        currentPage = 1;
        getOrderList(tablenumber, 1);
    }

    public void initDaiFaHuo() {
        text_button_three.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        text_button_one.setTextColor(textgray);
        line_button_three.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_one.setVisibility(View.GONE);
        currentPage = 1;
        getOrderList(tablenumber, 1);
    }

    public void initList() {
        // Nested scrolling is turned off so the list scrolls together with the refresh layout
        // around it instead of on its own.
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        myorderadapter = new MyOrderListAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        myorderadapter.setOnItemClick(this);
        recy_answer.setAdapter(myorderadapter);
        getOrderList(tablenumber, currentPage);
    }

    /**
     * 请求订单列表数据
     *
     * @param orderType
     * @param currentPage
     */
    public void getOrderList(int orderType, int currentPage) {
        // Only a page-1 request starts a new generation, so load-more answers for the current list
        // still pass the check in the callback.
        if (currentPage == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // Clears any no-more-data flag from an earlier empty page, so paging works again after a
        // refresh or a tab switch.
        if (refreshLayouts != null) {
            refreshLayouts.setNoMoreData(false);
        }
        homeCoursePresenter.getOrderList(orderType, currentPage, new DataListResponseCallback<MyOrderListBeen>() {
            @Override
            public void onResponseSuccess(List<MyOrderListBeen> list) {
                // Example: on page 3 of "all" the user taps the second tab, so the generation goes
                // from 1 to 2; a late page-3 answer still carries 1 and is dropped here.
                if (generation != listGeneration) {
                    return;
                }
                // This currentPage is the parameter, not the field, so a page-1 answer always
                // replaces the rows while later pages are appended.
                if (currentPage == 1 && lists.size() > 0) {
                    lists.clear();
                }
                for (int m = 0; m < list.size(); m++) {
                    lists.add(list.get(m));
                }
                // An empty page after page 1 means the end was reached; an empty page 1 shows the
                // toast below instead.
                if (list.size() == 0 && refreshLayouts != null) {
                    refreshLayouts.setNoMoreData(true);//数据全部加载完毕
                }
                myorderadapter.setLists(lists);
                myorderadapter.notifyDataSetChanged();
                if (currentPage == 1 && list.size() == 0) {
                    Toast.makeText(OrderListActivity.this, "暂无关联的商家订单", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFail(String message) {
                // Steps back only if this request is still current and the field has not moved on.
                // Example: page 2 fails while currentPage is still 2, so it goes back to 1 and the
                // next load-more asks for page 2 again.
                if (currentPage > 1 && generation == listGeneration && OrderListActivity.this.currentPage == currentPage) {
                    OrderListActivity.this.currentPage = currentPage - 1;
                }
                Toast.makeText(OrderListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 处理点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onRecyclerItemClick(View view, int position) {
        // The clicked child view's id picks the action; position indexes lists, so it relies on
        // lists matching what the adapter shows.
        if (view.getId() == R.id.line_shangjia) {//弹出提示框:1：电话
            final String phone = lists.get(position).getShopTel();
            ShowDialog.setDialog(OrderListActivity.this, OrderListActivity.this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightclerItemClick(View view, AlertDialog dialog) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to confirm the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.line_shouhuoma) {//2：弹出收货码提示框
            ShowDialog.setOneDialog(OrderListActivity.this, OrderListActivity.this, "收货码", lists.get(position).getPickCode(), "确定", new OnDialogClickerListener() {
                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightclerItemClick(View view, AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.line_peisongyuan) {//3：拨打配送员电话
            final String phone = lists.get(position).getPsyTel();
            ShowDialog.setDialog(OrderListActivity.this, OrderListActivity.this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightclerItemClick(View view, AlertDialog dialog) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.line_shooping) {//4：跳转到购物清单界面
            Intent intent = new Intent(this, ShoopingListActivity.class);
            // The whole row goes to ShoopingListActivity as a Gson JSON string under the "details"
            // extra.
            intent.putExtra("details", new Gson().toJson(lists.get(position)));
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void initEventData() {

    }

    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps the layout so getOrderList can set or clear its no-more-data flag later.
        refreshLayouts = refreshlayout;
        currentPage++;
        getOrderList(tablenumber, currentPage);
        // Closes the load-more spinner after 1000 ms whether or not the request has answered by
        // then.
        refreshlayout.finishLoadMore(1000);
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes getOrderList clear the list when the new rows arrive.
        currentPage = 1;
        getOrderList(tablenumber, 1);
        // As with load-more, the refresh spinner is closed on a timer, not when the answer
        // arrives.
        refreshlayout.finishRefresh(1000);
    }
}

/*
 * Shows a rider's orders in a paged, pull-to-refresh list split into three status tabs, and lets
 * the rider act on each row. A tab click or a refresh resets the shared page counter to 1 and
 * calls getOrderList, while load-more raises the counter and fetches the next page. Each
 * successful reply is added to lists, and the adapter is handed that list again after every
 * success. Taps on parts of a row open a dial dialog, a map screen, a product list screen, or a
 * receipt-code dialog whose confirm goes through affirmOrder and then reloads page 1.
 */
package com.almelin.student.view.newpage.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.RiderAdapter;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnEditorDialogClickerListener;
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

public class RiderActivity extends AppBaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener,OnRecyclerItemClickerListener {
    private HomeCoursePresenter homeCoursePresenter;
    /**
     * Text colors for the selected tab and for the unselected tabs, as ARGB ints; initAll,
     * initDaiFuKuan and initDaiFaHuo swap them between the three labels.
     */
    int textblue = 0xccff1c47;
    int  textgray= 0xcc666666;
    /**
     * Last page requested; onLoadMore raises it before fetching, and a failed load-more request
     * can lower it again in getOrderList.
     */
    int currentPage=1;
    /**
     * Goes up each time the list is reloaded from page 1, so replies to requests made before the
     * reload can be told apart and dropped.
     */
    int listGeneration=0;
    AutoLinearLayout linr_button_one,linr_button_two,linr_button_three,linr_button_four,linr_button_five;
    TextView text_button_one,text_button_two,text_button_three,text_button_four,text_button_five;
    View line_button_one,line_button_two,line_button_three,line_button_four,line_button_five;
    /**
     * Status sent with every list request: -1 for the first tab, which is also the start value,
     * and 2 or 3 for the other two tabs, set in onClick.
     */
    int tablenumber=-1;
    RecyclerView recy_answer;
    RiderAdapter myorderadapter;
    /**
     * Rows shown so far, in the order the replies gave them; item clicks index into it by adapter
     * position, so it has to stay the list given to the adapter.
     */
    List<MyOrderListBeen> lists=new ArrayList<>();
    SmartRefreshLayout main_SmartRefresh;
    /**
     * Footer refresh layout, stored only from the first load-more on; until then getOrderList
     * never touches its no-more-data flag.
     */
    RefreshLayout refreshLayouts=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the findViewById calls in initView need this layout to be
        // in place first.
        setContentView(R.layout.activity_order_list);

    }

    @Override
    public void initView() {
        homeCoursePresenter= new HomeCoursePresenter();
        initTitle("骑手订单", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        text_button_one=findViewById(R.id.text_button_one);
        text_button_one.setText("全部");
        text_button_three=findViewById(R.id.text_button_three);
        text_button_three.setText("配送中");
        text_button_two=findViewById(R.id.text_button_two);
        text_button_two.setText("已完成");
        line_button_one=findViewById(R.id.line_button_one);
        line_button_two=findViewById(R.id.line_button_two);
        line_button_three=findViewById(R.id.line_button_three);
        linr_button_one=findViewById(R.id.linr_button_one);
        linr_button_two=findViewById(R.id.linr_button_two);
        linr_button_three=findViewById(R.id.linr_button_three);
        linr_button_two.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        recy_answer=findViewById(R.id.recy_answer);
        // initList requests page 1 of the first tab straight away, before the refresh listeners
        // are attached below.
        initList();
        main_SmartRefresh=findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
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
        // tablenumber is set before each init method runs, because each of them reads it when
        // requesting page 1.
        switch (v.getId()){
            case R.id.linr_button_one://全部
                tablenumber=-1;
                initAll();
                break;
            case R.id.linr_button_three://配送中
                tablenumber=2;
                initDaiFaHuo();
                break;
            case R.id.linr_button_two://已完成
                tablenumber=3;
                initDaiFuKuan();
                break;
        }
    }
    /**
     * Highlights the first tab, hides the other underlines and reloads page 1 for status -1; the
     * other two init methods do the same for their own tab.
     */
    public void initAll(){
        text_button_one.setTextColor(textblue);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        // Resetting the counter keeps a later load-more in step with the new list: after page 4 of
        // another tab, the next load-more here asks for page 2.
        currentPage=1;
        getOrderList(tablenumber, 1);
    }
    public void initDaiFuKuan(){
        text_button_one.setTextColor(textgray);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        line_button_one.setVisibility(View.GONE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        currentPage=1;
        getOrderList(tablenumber, 1);
    }
    public void initDaiFaHuo(){
        text_button_three.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        text_button_one.setTextColor(textgray);

        line_button_three.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_one.setVisibility(View.GONE);
        currentPage=1;
        getOrderList(tablenumber, 1);
    }
    public void initList(){
        recy_answer.setLayoutManager(new LinearLayoutManager(RiderActivity.this));
        myorderadapter=new RiderAdapter(RiderActivity.this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        myorderadapter.setOnItemClick(this);
        recy_answer.setAdapter(myorderadapter);
        getOrderList(tablenumber, currentPage);
    }
    /**
     * The parameter currentPage hides the field, so the callbacks see the page this request asked
     * for, while RiderActivity.this.currentPage is the counter that later calls may already have
     * moved.
     */
    public void getOrderList(int state, int currentPage){
        // Page 1 replaces the list rather than appending to it, so old rows are dropped when the
        // reply arrives.
        if (currentPage==1){
            listGeneration++;
        }
        final int generation=listGeneration;
        // Clears any earlier end-of-list state, so the footer can load again after a reload or a
        // tab change.
        if (refreshLayouts!=null){
            refreshLayouts.setNoMoreData(false);
        }
        homeCoursePresenter.getRiderOrderList(state,currentPage,new DataListResponseCallback<MyOrderListBeen>(){

            @Override
            public void onResponseSuccess(List<MyOrderListBeen> list) {
                // Appends to the shared list; a reply to a request made before the last reload
                // from page 1 is dropped.
                if (generation!=listGeneration){
                    return;
                }
                if (currentPage==1){
                    lists.clear();
                }
                for (int i = 0; i < list.size(); i++) {
                    lists.add(list.get(i));
                }
                // An empty page marks the end of the data; the page counter is left where it is.
                if (list.size()==0){
                    if (refreshLayouts!=null){
                        refreshLayouts.setNoMoreData(true);
                    }
                }
                // The adapter is handed the same list object each time and redrawn in full.
                myorderadapter.setLists(lists);
                myorderadapter.notifyDataSetChanged();
                if (currentPage==1){
                    if (list.size()==0){
                        Toast.makeText(RiderActivity.this,"暂无关联的商家订单", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            @Override
            public void onResponseFail(String message) {
                // Rolls back a failed load-more so the next one retries that page: the counter is
                // 2, load-more makes it 3, page 3 fails, and the counter goes back to 2. It is
                // left alone if a reload happened in between or the counter has already moved past
                // this page.
                if (currentPage>1 && generation==listGeneration && RiderActivity.this.currentPage==currentPage){
                    RiderActivity.this.currentPage=currentPage-1;
                }
                Toast.makeText(RiderActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {
        // The id of the clicked child view picks the action, and position picks the row in lists.
        if (v.getId()==R.id.line_shangjia){
            String phone=lists.get(position).getUserTel();
            ShowDialog.setDialog(RiderActivity.this, this,
                    "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                        @Override
                        public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
        }else if (v.getId()==R.id.line_shouhuoma){
            Intent intent=new Intent(RiderActivity.this,MapActvity.class);
            // Reads the row from the adapter's list and casts it, then passes only the order
            // number to the map screen.
            intent.putExtra("orderNo",((MyOrderListBeen) myorderadapter.getLists().get(position)).getOrderNo());
            startActivity(intent);
        }else if (v.getId()==R.id.line_queren){
            ShowDialog.setEditorDialog(RiderActivity.this, this,
                     "收货码", "取消", "确定", new OnEditorDialogClickerListener() {
                        @Override
                        public void onRightclerItemClick(View view, AlertDialog alertDialog,EditText editText) {
                            String orderNo=lists.get(position).getOrderNo();
                            // Whatever was typed, including empty text, is sent as the receipt
                            // code, and the dialog closes before the reply arrives.
                            String acceptNumber=editText.getText().toString();
                            affirmOrder(orderNo,acceptNumber);
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
        }else if (v.getId()==R.id.line_shouhuoren){
            String phone=lists.get(position).getShrTel();
            ShowDialog.setDialog(RiderActivity.this, this,
                    "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                        @Override
                        public void onRightclerItemClick(View view, AlertDialog alertDialog) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onLeftRecyclerItemClick(View view, AlertDialog alertDialog) {
                            alertDialog.dismiss();
                        }
                    });
        }else if (v.getId()==R.id.line_shooping){
            Intent intent=new Intent(RiderActivity.this,ShoopingListActivity.class);
            // Passes the whole row to the next screen as a Gson JSON string under the key details.
            intent.putExtra("details",new Gson().toJson(lists.get(position)));
            startActivity(intent);
        }
    }

    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayouts=refreshLayout;
        currentPage++;
        getOrderList(tablenumber, currentPage);
        // Ends the load animation after 1000 ms whatever the reply, so the footer does not wait
        // for the request.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 also raises listGeneration in getOrderList, so replies to load-more
        // requests still pending are dropped.
        currentPage=1;
        getOrderList(tablenumber, currentPage);
        refreshLayout.finishRefresh(1000);
    }
    /**
     * 确认收货
     */
    public void affirmOrder(String orderNo, String acceptNumber){
        homeCoursePresenter.affirmOrder(orderNo,acceptNumber,new DataResponseCallback<ClassTwoBeen>(){

            @Override
            public void onResponseSuccess(ClassTwoBeen data) {
                // Fetches page 1 of the current tab again after a confirmed receipt; a failure
                // only shows the message.
                currentPage=1;
                getOrderList(tablenumber, currentPage);
            }
            @Override
            public void onResponseFail(String message) {
                Toast.makeText(RiderActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Shows a merchant's order list, filtered by a status tab and a start–end date range, with
 * pull-to-refresh and paged load-more. initView wires the views, sets the calendar to the current
 * month and builds two date pickers whose callbacks keep startdate and enddate, then asks for page
 * 1. Every list request goes through getOrderList, which appends pages into lists and hands that
 * list to the adapter, while a generation counter drops answers from an older first-page load.
 * Item clicks open dialogs that call the presenter or the dialer or open a detail screen, and
 * successful order actions reload page 1.
 */
package com.almelin.student.view.newpage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.adapter.ShangJiaAdapter;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnEditorDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.CustomDatePicker;
import com.almelin.student.view.newpage.utils.DateFormatUtils;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShangJiaOrderActivity extends AppBaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnRecyclerItemClickerListener {

    /**
     * Row containers of the status tabs; only one, two and three are looked up and given click
     * listeners in initView.
     */
    AutoLinearLayout linr_button_four,linr_button_two,linr_button_one,linr_button_three,linr_button_five;
    /**
     * Underlines below the tabs; exactly one of the three bound ones is made visible for the
     * selected tab.
     */
    View line_button_four,line_button_one,line_button_two,line_button_three,line_button_five;
    TextView text_button_four,text_button_three,text_button_one,text_button_five,text_button_two;
    /**
     * ARGB values passed to setTextColor for the selected tab and the unselected tabs.
     */
    int textblue=0xccff1c47,textgray=0xcc666666;
    RecyclerView recy_answer;
    SmartRefreshLayout main_SmartRefresh;
    ShangJiaAdapter myorderadapter;
    /**
     * One-based page of the last list request; it goes back to 1 on every reload and goes up by
     * one for each load-more.
     */
    int currentPage=1;
    private HomeCoursePresenter homeCoursePresenter;
    private CustomDatePicker mDatePicker,mTimerPicker;
    Calendar cal,calTwo;
    SimpleDateFormat dateFormater,dateFormaterTwo;
    /**
     * time is set to "0" whenever a picker is opened, which lets getTimeHttp show its warnings.
     * startdate and enddate are "yyyy-MM-dd" strings sent with each list request. The two content
     * fields hold the same choices formatted with long2Str(…, true).
     */
    String time="",startdate="",enddate="",contentstartdate="",contentenddate="";
    TextView mTvSelectedDate,mTvSelectedTime;
    AutoRelativeLayout rela_chaxun;
    int tablenumber=-1;  //订单筛选类型
    /**
     * Every page loaded since the last page-1 request that was answered; the adapter shows this
     * list and item-click positions index into it.
     */
    List<MyOrderListBeen> lists=new ArrayList<>();
    /**
     * Raised by each page-1 request; a callback whose captured value differs from it belongs to an
     * older load and is ignored.
     */
    int listGeneration=0;
    /**
     * Set only in onLoadMore, so before the first load-more getOrderList has no layout to update
     * the no-more-data flag on.
     */
    RefreshLayout refreshLayouts=null;
    boolean isfirst=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById calls in initView need this layout to be set first.
        setContentView(R.layout.activity_shangjiaorder_list);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        // The title bar's right button closes the screen, and its setTime callback opens the order
        // settings screen.
        initTitleVisition("商家订单", "", true, new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                ShangJiaOrderActivity.this.finish();
            }

            @Override
            public void setTime(View view) {
                super.right(view);
                Intent intent = new Intent(mContext, OrderSettingActivity.class);
                startActivity(intent);
            }
        });
        text_button_one=findViewById(R.id.text_button_one);
        // The tab labels are set in code: button one shows all orders, button two is "已完成" and
        // button three is "配送中".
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
        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        recy_answer=findViewById(R.id.recy_answer);
        rela_chaxun=findViewById(R.id.rela_chaxun);

        mTvSelectedDate=findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime=findViewById(R.id.mTvSelectedTime);
        mTvSelectedDate.setOnClickListener(this);
        mTvSelectedTime.setOnClickListener(this);


        rela_chaxun.setOnClickListener(this);
        main_SmartRefresh=findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);


        // getDay must run before initDatePicker, which formats cal with dateFormater and moves cal
        // to the month's last day.
        getDay();
        getDayTwo();

        initDatePicker();
        initDatePickerTime();
        // initList requests page 1, so it runs once the pickers have filled startdate and enddate.
        initList();
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void onClick(View v) {
        // The tab cases store the filter value first, because the init methods read tablenumber
        // when they request page 1.
        switch (v.getId()){
            case R.id.linr_button_one:
                tablenumber=-1;
                initAll();
                break;
            case R.id.linr_button_two:
                tablenumber=3;
                initDaiFuKuan();
                break;
            case R.id.linr_button_three:
                tablenumber=2;
                initDaiFaHuo();
                break;
            case R.id.rela_chaxun:
                // The query button reloads from page 1 with the current tab and date range.
                currentPage=1;
                getOrderList(tablenumber,1);
                break;
            case R.id.mTvSelectedDate:
                // Opens the picker at the date shown now, and sets time to "0" so that getTimeHttp
                // rejects a bad range picked from it.
                mDatePicker.show(mTvSelectedDate.getText().toString());
                time="0";
                break;
            case R.id.mTvSelectedTime:
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time="0";
                break;
        }
    }

    /**
     * The tab methods share one pattern: highlight their own label, show only their own underline,
     * then reload page 1 with the stored filter.
     */
    public void initAll(){
        text_button_one.setTextColor(textblue);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textgray);

        line_button_one.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        currentPage=1;
        getOrderList(tablenumber,1);
    }
    public void initDaiFuKuan(){
        text_button_one.setTextColor(textgray);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textblue);

        line_button_one.setVisibility(View.GONE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        currentPage=1;
        getOrderList(tablenumber,1);
    }
    public void initDaiFaHuo(){
        text_button_three.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        text_button_one.setTextColor(textgray);


        line_button_three.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_one.setVisibility(View.GONE);
        currentPage=1;
        getOrderList(tablenumber,1);
    }

    /**
     * Item clicks from the adapter come back to onRecyclerItemClick. Nested scrolling and focus
     * are turned off on the list, and then the first page is requested with the initial filter of
     * -1.
     */
    public void initList(){
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        myorderadapter=new ShangJiaAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        myorderadapter.setOnItemClick(this);
        recy_answer.setAdapter(myorderadapter);
        getOrderList(tablenumber, currentPage);
    }


    /**
     * classTwoId is the status filter (tablenumber) and pageNo is one-based. Example: a refresh
     * sends page 1 as generation 2, then a tab click sends page 1 as generation 3; if the
     * generation-2 reply arrives last it is dropped, so the list still shows the chosen tab.
     */
    public void getOrderList(int classTwoId, final int pageNo) {
        if(pageNo==1){
            listGeneration++;
        }
        final int generation=listGeneration;
        // Each request clears the no-more-data state, so load-more works again after a refresh or
        // a change of filter.
        if(refreshLayouts!=null){
            refreshLayouts.setNoMoreData(false);
        }
        homeCoursePresenter.getShangJiaOrderList(startdate,enddate,classTwoId, pageNo, new DataListResponseCallback<MyOrderListBeen>() {
            @Override
            public void onResponseSuccess(List<MyOrderListBeen> list) {
                if(generation!=listGeneration){
                    return;
                }
                // Page 1 replaces the accumulated list; later pages are appended to it.
                if(pageNo==1){
                    lists.clear();
                }
                for(int i=0;i<list.size();i++){
                    lists.add(list.get(i));
                }
                // An empty page marks the end of the data, and the layout stops offering load-more
                // until the next request.
                if(list.size()==0 && refreshLayouts!=null){
                    refreshLayouts.setNoMoreData(true);
                }
                myorderadapter.setLists(lists);
                myorderadapter.notifyDataSetChanged();
                if(pageNo==1 && list.size()==0){
                    Toast.makeText(ShangJiaOrderActivity.this,"暂无关联的商家订单", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFail(String message) {
                // Gives back the page that onLoadMore added. Example: currentPage goes from 2 to
                // 3, the request for page 3 fails, and currentPage returns to 2, so the next
                // load-more asks for page 3 again. This is skipped if a newer load has started or
                // the page has changed since.
                if(pageNo>1 && generation==listGeneration && currentPage==pageNo){
                    currentPage=pageNo-1;
                }
                Toast.makeText(ShangJiaOrderActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the pickup for one order number; on success page 1 is reloaded so the list shows the
     * server's new state, and a failure only shows the message.
     */
    public void getQiShouQuDan(String orderno){
        homeCoursePresenter.getQiShouQuDan(orderno, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen response) {
                currentPage=1;
                getOrderList(tablenumber,currentPage);
            }

            @Override
            public void onResponseFail(String message) {
                Toast.makeText(ShangJiaOrderActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View v, int position) {

        if (v.getId()==R.id.line_shangjia){

            // The order number is read when the row is clicked and captured by the confirm
            // button's callback.
            String OrderNo = lists.get(position).getOrderNo();
            ShowDialog.setDialog(ShangJiaOrderActivity.this, this, "温馨提示", "骑手是否取单？", "取消", "确定", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View v, AlertDialog dialog) {
                    getQiShouQuDan(OrderNo);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        else if(v.getId()==R.id.line_shouhuoma){

            String phone = lists.get(position).getZzTel();
            ShowDialog.setDialog(ShangJiaOrderActivity.this, this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View v, AlertDialog dialog) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + phone));
                    startActivity(dialIntent);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                    dialog.dismiss();
                }
            });

        }
        else if(v.getId()==R.id.line_maijia){
            String phone = lists.get(position).getUserTel();
            ShowDialog.setDialog(ShangJiaOrderActivity.this, this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View v, AlertDialog dialog) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + phone));
                    startActivity(dialIntent);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                    dialog.dismiss();
                }
            });

        }
        else if(v.getId()==R.id.line_shooping){
            Intent intent=new Intent(ShangJiaOrderActivity.this,ShoopingListActivity.class);
            // The whole row object goes to the next screen as a JSON string under the "details"
            // extra.
            intent.putExtra("details",new Gson().toJson(lists.get(position)));
            startActivity(intent);
        }
        else if(v.getId()==R.id.line_chargeback){
            ShowDialog.setEditorChargeBackDialog(ShangJiaOrderActivity.this, this, "温馨提示", "取消", "确定", new OnEditorDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View v, AlertDialog dialog, EditText text) {
                    // Here the order number is read only when confirm is pressed, so position
                    // indexes whatever lists holds at that moment.
                    String OrderNo = lists.get(position).getOrderNo();
                    String content = text.getText().toString();
                    postChargeBack(OrderNo,content);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View v, AlertDialog dialog) {
                    dialog.dismiss();
                }
            });

        }

    }

    /**
     * Sends the typed reason with the order number; success reloads page 1 and failure shows the
     * server message.
     */
    public void postChargeBack(String orderno, String content){
        homeCoursePresenter.postChargeBack(orderno, content, new DataResponseCallback<ClassTwoBeen>() {
            @Override
            public void onResponseSuccess(ClassTwoBeen response) {
                currentPage=1;
                getOrderList(tablenumber,currentPage);
            }

            @Override
            public void onResponseFail(String message) {
                Toast.makeText(ShangJiaOrderActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onRecyclerItemLongClick(View v, int position) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps the layout so getOrderList can set or clear its no-more-data flag.
        refreshLayouts=refreshLayout;
        // The page number is raised before the request and is lowered again if the request
        // fails.
        currentPage++;
        getOrderList(tablenumber,currentPage);
        // The load-more animation ends after a fixed delay of 1000 ms, without waiting for the
        // response.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, which also raises the list generation.
        currentPage=1;
        getOrderList(tablenumber,currentPage);
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Builds a date-range dialog at 80% of the screen width and at least 30% of its height. Its
     * date views replace the mTvSelectedDate and mTvSelectedTime fields, so after this the picker
     * callbacks read from and write to the dialog's views.
     */
    public void setTimeDialog(Activity activity, Context context, String leftstr, String rightstr) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();

        dialog.show();
        /**
         * 设置内容区域为自定义View
         */
        Window window = dialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v_content = inflater.inflate(R.layout.public_time_dialog, null);

        v_content.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));// 设置dialog的宽度为当前手机屏幕的80%

        v_content.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() *0.3));// 设置Content控件的高度

        // The window's content is replaced after show(), once the dialog's window has been set up.
        window.setContentView(v_content);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        final TextView lefttext = v_content.findViewById(R.id.text_life);
        final TextView rightText = v_content.findViewById(R.id.text_right);

        mTvSelectedDate = v_content.findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime = v_content.findViewById(R.id.mTvSelectedTime);
        lefttext.setText(leftstr);
        rightText.setText(rightstr);
        // The dialog opens with the current range, and its confirm button reloads page 1 with
        // whatever range the pickers have left in startdate and enddate.
        mTvSelectedDate.setText(startdate);
        mTvSelectedTime.setText(enddate);
        lefttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage=1;
                getOrderList(tablenumber,currentPage);
                    dialog.dismiss();
            }
        });


        // 时间选择
        mTvSelectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatePicker.show(mTvSelectedDate.getText().toString());
                time="0";
            }
        });
        mTvSelectedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time="0";
            }
        });


    }

    /**
     * Shows the first day of the current month as the start date and then moves cal to the last
     * day. The picker's range runs from the fixed start to the end of this month; for a 30-day
     * month the default range is the 1st to the 30th.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();

        mTvSelectedDate.setText("" + dateFormater.format(cal.getTime()));
        startdate="" +dateFormater.format(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));//获取本月最大天数
        long slectendTimestamp = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // contentstartdate is updated even when getTimeHttp rejects the choice; startdate
                // is then taken back from the shown text, which is left unchanged.
                contentstartdate=DateFormatUtils.long2Str(timestamp,true);
                startdate=DateFormatUtils.long2Str(timestamp, false);
                // A start date later than or equal to the end date is rejected, and the shown text
                // keeps the last accepted start.
                if(getTimeHttp()){
                    mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                }else{
                    startdate=mTvSelectedDate.getText().toString();
                }

            }
        }, beginTimestamp, slectendTimestamp );
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }
    /**
     * cal is already on the last day of the month after initDatePicker, so setting it again leaves
     * it the same; that day becomes the default end date and the picker's upper bound.
     */
    private void initDatePickerTime(){
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();

        cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));//获取本月最大天数
        mTvSelectedTime.setText("" + dateFormater.format(cal.getTime()));
        enddate=""+dateFormater.format(cal.getTime());
        long slectendTimestamp = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);

        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // startdate is first reset to the shown date, because the start picker's callback
                // may have left a rejected value in it.
                startdate=mTvSelectedDate.getText().toString();
                enddate=DateFormatUtils.long2Str(timestamp, false);
                if(getTimeHttp()){
                    // contentenddate and the shown end date change only when the range passes
                    // getTimeHttp. enddate itself is updated before the check and taken back from
                    // the shown text if it fails.
                    contentenddate= DateFormatUtils.long2Str(timestamp,true);
                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }else{
                    enddate=mTvSelectedTime.getText().toString();
                }
            }
        }, beginTimestamp, slectendTimestamp );
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pickers are made in initView, so the null checks cover an activity destroyed before
        // they exist.
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
        if (mTimerPicker != null) {
            mTimerPicker.onDestroy();
        }
    }
    /**
     * Compares two "yyyy-MM-dd" dates: 1 if time1 is later, 2 if the same day, 3 if earlier. If
     * either string fails to parse, the exception is swallowed and 0 is returned. Example: ("2-1",
     * "1-31") style inputs, with the first day later, give 1.
     */
    public static int timeCompare(String time1, String time2) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int result = 0;
        try {
            Date datenow = dateFormat.parse(time1);
            Date date = dateFormat.parse(time2);
            if (date.getTime() < datenow.getTime()) {
                //result=1为time1>time2
                result = 1;
            } else if (date.getTime() == datenow.getTime()) {
                //result=2为time1=time2
                result = 2;
            } else if (date.getTime() > datenow.getTime()) {
                //result=3为time1<time2
                result = 3;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public void getDay() {
        //设置日期格式
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();//获取当前日期
        // The calendar starts on day 1 of the current month; initDatePicker reads this before it
        // moves to the month's end.
        cal.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天
        cal.getTime();
    }

    public void getDayTwo() {
        //设置日期格式
        dateFormaterTwo = new SimpleDateFormat("yyyy年MM月dd日");
        calTwo = Calendar.getInstance();//获取当前日期
        calTwo.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天
        calTwo.getTime();
    }

    /**
     * Returns false and shows a toast when start is later than or the same day as end and time
     * passes the endsWith test. A start earlier than the end (3) or unparsable input (0) returns
     * true. Callers restore the shown date when it returns false.
     */
    public boolean getTimeHttp(){
        if(timeCompare(startdate,enddate)==1){
            if("0".endsWith(time)){
                //开始时间大于结束时间
                showToast("开始时间大于结束时间，请重新选择");
                return false;
            }
        }else if(timeCompare(startdate,enddate)==2){
            if("0".endsWith(time)){
                //开始时间等于结束时间
                showToast("开始时间等于结束时间，请重新选择");
                return false;
            }
        }
        return true;
    }
}

/*
 * Shows a paged list of station orders filtered by a status tab and a date range, and lets the
 * user call the people on an order or open its details. initView wires the views and builds the
 * calendar state with getDay before the two date pickers read it; initList then makes the first
 * request. Every reload goes through getOrderList, which sends startdate, enddate, tablenumber and
 * a page number. On success it replaces (page 1) or extends the shared lists that both the adapter
 * and the item-click handler index. Tab clicks, the query button, pull-to-refresh, load-more and
 * successful pickup or charge-back calls all reset or advance currentPage before calling it.
 */
package com.almelin.student.view.newpage.activity.business;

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
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.been.ClassTwoBeen;
import com.almelin.student.view.newpage.activity.business.adapter.StationAdapter;
import com.almelin.student.view.newpage.activity.business.bean.StationBean;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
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

/**
 * 描    述：站长订单列表
 */

public class StationActivity extends AppBaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnRecyclerItemClickerListener {
    View line_button_one, line_button_two, line_button_three, line_button_four, line_button_five;
    AutoLinearLayout linr_button_one, linr_button_two, linr_button_three, linr_button_four, linr_button_five;
    TextView text_button_one, text_button_two, text_button_three, text_button_four, text_button_five;
    RecyclerView recy_answer;
    AutoRelativeLayout rela_chaxun;
    TextView mTvSelectedDate, mTvSelectedTime;
    SmartRefreshLayout main_SmartRefresh;

    private HomeCoursePresenter homeCoursePresenter;

    /**
     * Text colours for the selected and unselected status tabs; initAll, initDaiFuKuan and
     * initDaiFaHuo give one of them to each tab label.
     */
    int textblue = 0xccff1c47;
    int textgray = 0xcc666666;


    /**
     * Last requested page, 1-based; load-more increments it, every other reload sets it back to 1,
     * and a failed later page steps it back.
     */
    int currentPage = 1;
    private CustomDatePicker mDatePicker, mTimerPicker;
    /**
     * Set to "0" whenever a picker is opened; getTimeHttp reads it when deciding whether to reject
     * a range.
     */
    String time = "";
    /**
     * Range sent with each list request as yyyy-MM-dd text. initDatePicker and initDatePickerTime
     * start it at the first and last day of the current month, and the picker callbacks keep a new
     * value only if it passes getTimeHttp.
     */
    String startdate = "";
    String enddate = "";
    String contentstartdate = "";
    String contentenddate = "";
    SimpleDateFormat dateFormater, dateFormaterTwo;
    /**
     * cal is set to day 1 of the current month in getDay and moved to the month's last day by
     * initDatePicker, so getDay must run first and both picker setups share this mutated instance.
     */
    Calendar cal, calTwo;
    /**
     * Status code sent as the type argument: -1 for the first tab, 3 for the second, 2 for the
     * third; the query button, refresh and action callbacks reuse whichever tab was last chosen.
     */
    int tablenumber = -1;
    /**
     * All rows loaded so far across pages; the adapter is given this same list, and item clicks
     * look rows up in it by position.
     */
    List<StationBean> lists = new ArrayList<>();
    boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        initTitle("站长订单", "", new IRightButtonClickListener() {

            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_one.setText("全部");

        text_button_three = (TextView) findViewById(R.id.text_button_three);
        text_button_three.setText("配送中");

        text_button_two = (TextView) findViewById(R.id.text_button_two);
        text_button_two.setText("已完成");

        line_button_one = findViewById(R.id.line_button_one);
        line_button_two = findViewById(R.id.line_button_two);
        line_button_three = findViewById(R.id.line_button_three);

        linr_button_one = (AutoLinearLayout) findViewById(R.id.linr_button_one);
        linr_button_two = (AutoLinearLayout) findViewById(R.id.linr_button_two);
        linr_button_three = (AutoLinearLayout) findViewById(R.id.linr_button_three);

        linr_button_two.setOnClickListener(this);
        linr_button_one.setOnClickListener(this);
        linr_button_three.setOnClickListener(this);

        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        rela_chaxun = (AutoRelativeLayout) findViewById(R.id.rela_chaxun);
        mTvSelectedDate = (TextView) findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime = (TextView) findViewById(R.id.mTvSelectedTime);

        mTvSelectedDate.setOnClickListener(this);
        mTvSelectedTime.setOnClickListener(this);
        rela_chaxun.setOnClickListener(this);

        main_SmartRefresh = (SmartRefreshLayout) findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);//刷新
        main_SmartRefresh.setOnLoadMoreListener(this);//加载更多

        getDay();
        getDayTwo();

        initDatePicker();

        initDatePickerTime();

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

    @Override
    public void onClick(View v) {
        // Each tab handler sets its status code, then resets to page 1 and reloads; the query
        // button reloads page 1 with the current tab and date range.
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
            case R.id.mTvSelectedDate:

                // The picker opens on the date currently shown in the label, and time is set to
                // "0" so getTimeHttp's range check can reject the choice.
                mDatePicker.show(mTvSelectedDate.getText().toString());
                time = "0";
                break;
            case R.id.mTvSelectedTime:

                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time = "0";
                break;
            case R.id.rela_chaxun:
                currentPage = 1;

                getOrderList(tablenumber, 1);
                break;
        }
    }

    /**
     * Highlights the first tab, shows its underline, hides the others and reloads page 1; the
     * other two tab methods do the same for their own tab. tablenumber must already be set, as
     * onClick does.
     */
    public void initAll() {
        text_button_one.setTextColor(textblue);

        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textgray);


        line_button_one.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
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

    StationAdapter myorderadapter;

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        myorderadapter = new StationAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        myorderadapter.setOnItemClick(this);
        recy_answer.setAdapter(myorderadapter);
        // The first request uses tablenumber -1 and page 1, so the list opens on the first tab's
        // orders for the current month.
        getOrderList(tablenumber, currentPage);
    }


    /**
     * 获取站长订单列表
     */
    public void getOrderList(int type, int currentPage) {
        if (refreshLayouts != null) {
            refreshLayouts.setNoMoreData(false);
        }

        // Responses are not matched to requests; page 1 clears the list when its response arrives,
        // so with overlapping calls the last response decides what is shown.
        homeCoursePresenter.getStationOrderList(startdate, enddate, type, currentPage, new DataListResponseCallback<StationBean>() {

            @Override
            public void onResponseSuccess(List<StationBean> dataList) {
                // Page 1 replaces the rows and later pages append. For example, after pages 1 and
                // 2 of 10 rows each, lists holds 20.
                if (currentPage == 1) {
                    if (lists.size() > 0) lists.clear();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    lists.add(dataList.get(i));
                }
                // An empty page marks the end so SmartRefreshLayout stops loading more; this needs
                // refreshLayouts, which is set only once onLoadMore has run.
                if (dataList.size() == 0) {
                    if (refreshLayouts != null)
                        refreshLayouts.setNoMoreData(true);
                }
                myorderadapter.setLists(lists);
                myorderadapter.notifyDataSetChanged();
                // The message is shown only for an empty first page, when the list has just been
                // cleared.
                if (currentPage == 1 && dataList.size() == 0) {
                    Toast.makeText(StationActivity.this, "暂无关联的商家订单", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFail(String msg) {
                Toast.makeText(StationActivity.this, msg, Toast.LENGTH_SHORT).show();
                // Undoes the increment made by onLoadMore, but only if no later request moved the
                // counter. Field 3 with a failed page 3 becomes 2; if a refresh has already set it
                // to 1, it stays 1.
                if (currentPage > 1 && StationActivity.this.currentPage == currentPage) {
                    StationActivity.this.currentPage = currentPage - 1;
                }

            }
        });
    }

    /**
     * 骑手取单，成功后刷新列表
     */
    public void getQiShouQuDan(String id) {

        homeCoursePresenter.getQiShouQuDan(id, new DataResponseCallback<ClassTwoBeen>() {

            @Override
            public void onResponseSuccess(ClassTwoBeen dataList) {

                currentPage = 1;
                getOrderList(tablenumber, currentPage);
            }

            @Override
            public void onResponseFail(String msg) {
                Toast.makeText(StationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        if (view.getId() == R.id.line_qishouphone) {
            String phone = lists.get(position).getZzTel();
            ShowDialog.setDialog(StationActivity.this, StationActivity.this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View view, AlertDialog dialog) {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {

                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.line_shangjiaphone) {
            String phone = lists.get(position).getShopTel();
            ShowDialog.setDialog(StationActivity.this, StationActivity.this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View view, AlertDialog dialog) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {

                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.line_maijia) {
            String phone = lists.get(position).getUserTel();
            ShowDialog.setDialog(StationActivity.this, StationActivity.this, "拨打电话", phone, "取消", "拨打", new OnDialogClickerListener() {
                @Override
                public void onRightclerItemClick(View view, AlertDialog dialog) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void onLeftRecyclerItemClick(View view, AlertDialog dialog) {

                    dialog.dismiss();
                }
            });
        } else if (view.getId() == R.id.line_order_details) {
            Intent intent = new Intent(StationActivity.this, StationDetailsActivity.class);
            // The whole row is sent as Gson JSON under "details", the key StationDetailsActivity
            // decodes back into a StationBean.
            intent.putExtra("details", new Gson().toJson(lists.get(position)));
            startActivity(intent);
        }
    }

    /**
     * 确认退单
     */
    public void postChargeBack(String id, String content) {

        homeCoursePresenter.postChargeBack(id, content, new DataResponseCallback<ClassTwoBeen>() {

            @Override
            public void onResponseSuccess(ClassTwoBeen dataList) {
                currentPage = 1;
                getOrderList(tablenumber, currentPage);
            }

            @Override
            public void onResponseFail(String msg) {
                Toast.makeText(StationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Stored by the first onLoadMore so getOrderList can set or clear the no-more-data flag; it is
     * null before that, and those calls are skipped.
     */
    RefreshLayout refreshLayouts = null;

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        refreshLayouts = refreshlayout;
        // The page counter goes up before the request is known to succeed; getOrderList steps it
        // back if the request fails.
        currentPage += 1;
        getOrderList(tablenumber, currentPage);
        // The load-more spinner closes after 1000 ms whatever the request does; the flag set on an
        // empty page is what ends loading.
        refreshlayout.finishLoadMore(1000);
    }

    /**
     * Pull-to-refresh reloads page 1 with the current tab and range; its spinner likewise closes
     * after 1000 ms without waiting for the response.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        currentPage = 1;
        getOrderList(tablenumber, currentPage);
        refreshlayout.finishRefresh(1000);
    }


    /**
     * 时间筛选弹框
     *
     * @param activity
     * @param context
     * @param leftStr
     * @param rightStr
     */
    public void setTimeDialog(final Activity activity, Context context, String leftStr, String rightStr) {

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        // The window is configured after show(), and its content is then replaced by the inflated
        // layout.
        dialog.show();
        Window window = dialog.getWindow();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.public_time_dialog, null);
        // 设置自定义Dialog的最小宽高
        v.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        // Both minimums follow the display size: a 1080 x 1920 screen gives at least 864 px of
        // width and 576 px of height.
        v.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));
        // 将自定义的布局文件设置给dialog
        window.setContentView(v);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's views work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView text_life = (TextView) v.findViewById(R.id.text_life);
        TextView text_right = (TextView) v.findViewById(R.id.text_right);

        mTvSelectedDate = (TextView) v.findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime = (TextView) v.findViewById(R.id.mTvSelectedTime);

        text_life.setText(leftStr);
        text_right.setText(rightStr);

        // The labels start with the range currently in use.
        mTvSelectedDate.setText(startdate);
        mTvSelectedTime.setText(enddate);


        text_life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm uses the range already stored by the picker callbacks; the dialog labels
                // only display it.
                currentPage = 1;
                getOrderList(tablenumber, currentPage);
                dialog.dismiss();
            }
        });
        mTvSelectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 日期格式为yyyy-MM-dd
                mDatePicker.show(mTvSelectedDate.getText().toString());
                time = "0";
            }
        });
        mTvSelectedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time = "0";
            }
        });


    }

    /**
     * Builds the start-date picker, which can select from the fixed lower bound in the code up to
     * the last day of the current month. The label and startdate start at the month's first day.
     * It also moves cal to the month's last day, which initDatePickerTime reads next.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();


        // cal is still at day 1 here (set by getDay), so the label shows the first day of the
        // current month.
        mTvSelectedDate.setText("" + dateFormater.format(cal.getTime()));

        startdate = "" + dateFormater.format(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The picker's upper bound is the last day of the current month, for example day 31 in a
        // 31-day month.
        long millionSeconds = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);//毫秒


        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                contentstartdate = DateFormatUtils.long2Str(timestamp, true);

                // getTimeHttp compares this new startdate with the current enddate before the
                // label is allowed to change.
                startdate = DateFormatUtils.long2Str(timestamp, false);
                // The label changes only if the range is valid; otherwise startdate is taken back
                // from the label.
                if (getTimeHttp())
                mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                else
                startdate = mTvSelectedDate.getText().toString();


            }
        }, beginTimestamp, millionSeconds);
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
     * Builds the end-date picker with the same bounds. The label and enddate start at the last day
     * of the current month, so the initial range runs from day 1 to the month's last day, for
     * example 1 to 30 in a 30-day month.
     */
    private void initDatePickerTime() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);

        long endTimestamp = System.currentTimeMillis();
        // cal is already at the last day after initDatePicker; setting it again gives the same
        // value and keeps this correct if it runs straight after getDay.
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        mTvSelectedTime.setText(dateFormater.format(cal.getTime()));

        enddate = dateFormater.format(cal.getTime());
        long millionSeconds = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);//毫秒


        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {

                // startdate is reloaded from the start label so the check compares the displayed
                // start with the newly picked end.
                startdate = mTvSelectedDate.getText().toString();
                enddate = DateFormatUtils.long2Str(timestamp, false);
                // Only a valid range updates the label; otherwise enddate goes back to the label's
                // value, so the stored range and the display stay in step.
                if (getTimeHttp()) {
                    contentenddate = DateFormatUtils.long2Str(timestamp, true);


                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));

                } else {
                    enddate = mTvSelectedTime.getText().toString();
                }
            }
        }, beginTimestamp, millionSeconds);
        // 不允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(false);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mTimerPicker.setScrollLoop(false);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 不再需要时销毁日期选择器
        if (mDatePicker != null) {
            mDatePicker.onDestroy();
        }
        if (mTimerPicker != null) {
            mTimerPicker.onDestroy();
        }

    }

    /**
     * Compares two yyyy-MM-dd strings by day. It returns 1 when end is before start, 2 when they
     * are equal, 3 when end is after, and 0 when either fails to parse, since the exception is
     * swallowed. For example, start on day 10 and end on day 5 of the same month gives 1.
     */
    public static int timeCompare(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            if (end.getTime() < start.getTime()) {//开始时间在结束时间后
                i = 1;
            } else if (end.getTime() == start.getTime()) {//开始时间等于结束时间
                i = 2;
            } else if (end.getTime() > start.getTime()) {//开始时间在结束时间前
                i = 3;
            }

        } catch (Exception e) {


        }

        return i;
    }

    /**
     * Sets dateFormater and moves cal to the first day of the current month; must run before both
     * picker setups, which format and change cal.
     */
    public void getDay() {
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");

        cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        Date date = cal.getTime();
    }

    /**
     * Does the same for calTwo, with a year-month-day pattern using Chinese unit characters in
     * dateFormaterTwo.
     */
    public void getDayTwo() {
        dateFormaterTwo = new SimpleDateFormat("yyyy年MM月dd日");

        calTwo = Calendar.getInstance();
        calTwo.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calTwo.getTime();
    }

    /**
     * Returns false, after a toast, when the end date is before or equal to the start date; any
     * other timeCompare result passes, including 0 for an unparsable date. "0".endsWith(time) is
     * true both for "0" and for the initial empty string, so in this class the rejection applies
     * whether or not a picker has been opened.
     */
    public boolean getTimeHttp() {
        if (timeCompare(startdate, enddate) == 1) {
            if ("0".endsWith(time)) {
                showToast("开始时间大于结束时间，请重新选择");
                return false;
            }
        } else if (timeCompare(startdate, enddate) == 2) {
            if ("0".endsWith(time)) {
                showToast("开始时间等于结束时间，请重新选择");
                return false;
            }
        }
        return true;
    }
}

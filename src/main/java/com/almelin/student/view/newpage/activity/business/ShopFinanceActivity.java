/*
 * Shows the shop's finance records for a date range and lets the user open a record's orders or
 * request a withdrawal on it. initView must call its helpers in order. getDay sets the shared cal
 * to the first of the current month, and initDatePicker reads that for the start label before
 * moving cal to the month's last day. initDatePickerTime then takes the last day for the end
 * label, and initList fetches with the resulting startdate and enddate. Each picker callback
 * checks the new range with getTimeHttp, then either updates its label and refetches or restores
 * its date string from the label.
 */
package com.almelin.student.view.newpage.activity.business;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.activity.business.adapter.ShopFinanceAdapter;
import com.almelin.student.view.newpage.activity.business.bean.FinanceBean;
import com.almelin.student.view.newpage.activity.business.bean.FinanceOrderBean;
import com.almelin.student.view.newpage.activity.business.bean.ShopManageBean;
import com.almelin.student.view.newpage.interfaces.OnDialogClickerListener;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.CustomDatePicker;
import com.almelin.student.view.newpage.utils.DateFormatUtils;
import com.almelin.student.view.newpage.utils.ShowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShopFinanceActivity extends AppBaseActivity implements View.OnClickListener, OnRecyclerItemClickerListener {

    RecyclerView recy_answer;
    private HomeCoursePresenter homeCoursePresenter;
    ShopFinanceAdapter shopfinanceadapter;
    List<FinanceBean> lists = new ArrayList<>();
    /**
     * dateFormater (yyyy-MM-dd) formats every label and range string, and cal is shared and moved
     * by both picker setups.
     */
    SimpleDateFormat dateFormater, dateFormaterTwo;
    Calendar cal, calTwo;
    List<FinanceOrderBean> copelist;
    private CustomDatePicker mDatePicker, mTimerPicker;
    TextView mTvSelectedDate, mTvSelectedTime;
    /**
     * Set to "0" whenever a picker is opened; getTimeHttp only warns and rejects a range while it
     * holds "0".
     */
    String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_finance);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        initTitle("商家财务", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        recy_answer = (RecyclerView) findViewById(R.id.recy_answer);
        mTvSelectedDate = (TextView) findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime = (TextView) findViewById(R.id.mTvSelectedTime);
        mTvSelectedDate.setOnClickListener(this);
        mTvSelectedTime.setOnClickListener(this);
        getDay();
        getDayTwo();
        initDatePicker();
        initDatePickerTime();
        initList();
    }

    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        shopfinanceadapter = new ShopFinanceAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        shopfinanceadapter.setOnItemClick(this);
        recy_answer.setAdapter(shopfinanceadapter);
        // The first fetch covers the whole current month, from its first day to its last, so both
        // pickers must already be set up.
        getAllShooping(startdate, enddate);
    }

    public void getAllShooping(String start, String end) {
        homeCoursePresenter.getManageFinanceList(start, end, new DataListResponseCallback<FinanceBean>() {
            @Override
            public void onResponseSuccess(List<FinanceBean> datas) {
                // Kept so the click handlers can index the records by adapter position.
                lists = datas;
                shopfinanceadapter.setLists(lists);
                shopfinanceadapter.notifyDataSetChanged();
            }

            @Override
            public void onResponseFail(String msg) {

            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvSelectedDate:
                mDatePicker.show(mTvSelectedDate.getText().toString());
                // Set after show, but the callback only fires once the user picks a date, so by
                // then the flag is already "0".
                time = "0";
                break;
            case R.id.mTvSelectedTime:
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time = "0";
                break;
            default:
                break;
        }

    }

    @Override
    public void onRecyclerItemClick(View parentView, int itemPosition) {
        // line_details loads the record's orders and text_ordertype starts a withdrawal; other ids
        // are ignored.
        if (parentView.getId() == R.id.line_details) {
            String id = lists.get(itemPosition).getId();
            homeCoursePresenter.getFinanceOrderList(id, new DataListResponseCallback<FinanceOrderBean>() {
                @Override
                public void onResponseSuccess(List<FinanceOrderBean> datas) {
                    // An empty or null result shows nothing and gives no message.
                    if (datas != null && datas.size() > 0) {
                        copelist = datas;
                        ShowDialog.showFinanceDialog(ShopFinanceActivity.this, copelist);
                    }
                }

                @Override
                public void onResponseFail(String msg) {
                    Toast.makeText(ShopFinanceActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (parentView.getId() == R.id.text_ordertype) {
            String dkStatus = lists.get(itemPosition).getDkStatus();
            final String txid = lists.get(itemPosition).getId();
            // Only statuses "0" and "-1" offer a withdrawal; tapping a row with any other status
            // does nothing.
            if (dkStatus.equals("0") || dkStatus.equals("-1")) {
                ShowDialog.setTiXianDialog(ShopFinanceActivity.this, ShopFinanceActivity.this, "确定申请提现吗", "", "取消", "确定",
                        new OnDialogClickerListener() {
                            @Override
                            public void onRightclerItemClick(View parentView, AlertDialog dialog) {
                                homeCoursePresenter.getTxManage(txid, new DataResponseCallback<ShopManageBean>() {
                                    @Override
                                    public void onResponseSuccess(ShopManageBean data) {
                                        // Refetches with the current range so the record shows its
                                        // new status.
                                        getAllShooping(startdate, enddate);
                                        Toast.makeText(ShopFinanceActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponseFail(String msg) {
                                        Toast.makeText(ShopFinanceActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The dialog closes right after the request is sent, and the
                                // result arrives later as a toast.
                                dialog.dismiss();
                            }

                            @Override
                            public void onLeftRecyclerItemClick(View parentView, AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });

            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View parentView, int itemPosition) {

    }

    /**
     * startdate and enddate are the yyyy-MM-dd strings sent to the server and are kept in step
     * with the two labels. The content fields hold the same picks formatted with long2Str's true
     * flag.
     */
    String startdate = "";
    String enddate = "";
    String contentstartdate = "";
    String contentenddate = "";

    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();
        // The start label and startdate begin at day 1 of the month, because getDay left cal
        // there.
        mTvSelectedDate.setText("" + dateFormater.format(cal.getTime()));
        startdate = "" + dateFormater.format(cal.getTime());
        // Moves the shared cal to the month's last day, for example day 30 in a 30-day month. That
        // day becomes the latest date the picker offers and the starting end date in
        // initDatePickerTime.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endTime = dateFormater.format(cal.getTime());
        long endTimestamps = DateFormatUtils.str2Long(endTime, false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            // When the range check fails, the start date is taken back from the label, which
            // keeps the old value.
            @Override
            public void onTimeSelected(long timestamp) {
                // startdate is changed before the check because getTimeHttp compares the fields,
                // not the timestamp.
                contentstartdate = DateFormatUtils.long2Str(timestamp, true);
                startdate = DateFormatUtils.long2Str(timestamp, false);
                if (getTimeHttp()) {
                    mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                    getAllShooping(startdate, enddate);
                } else {
                    startdate = mTvSelectedDate.getText().toString();
                }
            }
        }, beginTimestamp, endTimestamps);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    private void initDatePickerTime() {
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();

        // cal is already on the last day after initDatePicker, so setting it again gives the same
        // day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        mTvSelectedTime.setText(dateFormater.format(cal.getTime()));
        enddate = dateFormater.format(cal.getTime());
        String endTime = dateFormater.format(cal.getTime());
        long endTimestamps = DateFormatUtils.str2Long(endTime, false);

        // 通过时间戳初始化日期，毫秒级别
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The start is read back from its label, so it is the last accepted start date.
                startdate = mTvSelectedDate.getText().toString();
                // enddate is set first so getTimeHttp sees the new end; a rejected pick restores
                // it from the end label below.
                enddate = DateFormatUtils.long2Str(timestamp, false);
                if (getTimeHttp()) {
                    contentenddate = DateFormatUtils.long2Str(timestamp, true);
                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));
                    getAllShooping(startdate, enddate);
                } else {
                    enddate = mTvSelectedTime.getText().toString();
                }
            }
        }, beginTimestamp, endTimestamps);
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
        // Each picker is released here only if its setup ran.
        super.onDestroy();
        // 不再需要的时候销毁，避免内存泄漏
        if (mDatePicker != null)
            mDatePicker.onDestroy();
        if (mTimerPicker != null)
            mTimerPicker.onDestroy();
    }

    /**
     * firstDate 开始时间
     * secondDate 结束时间
     */
    public static int timeCompare(String firstDate, String secondDate) {
        // Returns 1 when the second date is earlier, 2 when both are equal, 3 when the second is
        // later, and 0 when either string fails to parse. For example, a start on the 10th and an
        // end on the 5th of the same month gives 1.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int result = 0;
        try {
            Date firstDates = sdf.parse(firstDate);
            Date secondDates = sdf.parse(secondDate);
            if (secondDates.getTime() < firstDates.getTime()) {
                result = 1;
            } else if (secondDates.getTime() == firstDates.getTime()) {
                result = 2;
            } else if (secondDates.getTime() > firstDates.getTime()) {
                result = 3;
            }
        } catch (Exception e) {

        }
        // A parse failure leaves result at 0, which getTimeHttp lets through as a valid range.
        return result;
    }

    public void getDay() {
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();//获取当前月第一天：
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        // The returned value is discarded; the call only makes the calendar compute its time from
        // the field just set.
        cal.getTime();
    }

    public void getDayTwo() {
        dateFormaterTwo = new SimpleDateFormat("yyyy年MM月dd日");
        calTwo = Calendar.getInstance();//获取当前月第一天：
        calTwo.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        calTwo.getTime();
    }

    /**
     * Returns false, after a toast, when the start is after or equal to the end while time is "0".
     * For example, a start on the 10th and an end on the 5th gives 1 and is rejected. Any other
     * result, including 0 from an unparsable date, returns true.
     */
    public boolean getTimeHttp() {
        boolean is = true;
        if (timeCompare(startdate, enddate) == 1) {
            if ("0".endsWith(time)) {
                showToast("开始时间大于结束时间，请重新选择");
                is = false;
            }
        } else if (timeCompare(startdate, enddate) == 2) {
            if ("0".endsWith(time)) {
                showToast("开始时间等于结束时间，请重新选择");
                is = false;
            }
        }
        return is;
    }
}

/*
 * Lists coupons with paging, pull-to-refresh and three filter tabs, lets a coupon be claimed from
 * its row, and offers a start and end date dialog from the title bar. Every load goes through
 * getCoponList, which takes the filter code in tablenumber and a page number; a page-1 request
 * starts a new generation, and replies are added to lists only if they belong to the latest one.
 * Tabs, refresh, a successful claim and the dialog's confirm all reset currentPage to 1, load-more
 * advances it, and a failed page request steps it back. getDay must run before the first dialog
 * opens, because the pickers built there read cal and dateFormater.
 */
package com.almelin.student.view.newpage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.activity.been.CoponDetailsBeen;
import com.almelin.student.view.newpage.adapter.CoponAdapter;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.CustomDatePicker;
import com.almelin.student.view.newpage.utils.DateFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CoponActivity extends AppBaseActivity implements OnRefreshListener, OnLoadMoreListener, View.OnClickListener, OnRecyclerItemClickerListener {
    RecyclerView recy_answer;
    CoponAdapter coponAdapter;
    SmartRefreshLayout main_SmartRefresh;
    TextView text_button_one;
    TextView text_button_three;
    TextView text_button_two;
    View line_button_one;
    View line_button_two;
    View line_button_three;
    AutoLinearLayout linr_button_one;
    AutoLinearLayout linr_button_two;
    AutoLinearLayout linr_button_three;
    AutoLinearLayout linr_button_four;
    AutoLinearLayout linr_button_five;
    View line_button_four;
    View line_button_five;
    TextView text_button_four;
    TextView text_button_five;
    /**
     * Text colour of the selected tab; textgray is used for the two unselected ones.
     */
    int textblue = 0xccff1c47;
    int textgray = 0xcc000000 + 0x666666;
    /**
     * Last page requested: 1 after any reset, raised by onLoadMore and lowered again only by a
     * failed reply for that same page.
     */
    int currentPage = 1;
    // -1是查询全部 0是未使用 1是已使用
    int tablenumber = -1;
    private HomeCoursePresenter homeCoursePresenter;
    /****
     * 选择时间
     *******/
//    日期对话框
    private CustomDatePicker mDatePicker;
//    时间对话框
    private CustomDatePicker mTimerPicker;
    /**
     * Reassigned to the views of each newly shown dialog; the pickers are built once but their
     * callbacks read these fields, so they update whichever dialog was shown last.
     */
    TextView mTvSelectedDate;
    TextView mTvSelectedTime;
    //    日历相关
    Calendar cal;
    Calendar calTwo;

    SimpleDateFormat dateFormater;
    SimpleDateFormat dateFormaterTwo ;
    /**
     * Set to "0" whenever either date field is tapped; getTimeHttp tests it before rejecting a
     * range.
     */
    String time = "";
    /**
     * Chosen range in yyyy-MM-dd form, filled with the first and last day of the current month
     * when the pickers are first built.
     */
    String startdate = "";
    String enddate = "";
    // 内容开始时间
    String contentstartdate = "";
    // 内容结束时间
    String contentenddate = "";
    /**
     * Makes the two pickers get built only on the first dialog, once the dialog's date views
     * exist.
     */
    boolean isfirst=true;

    //存储数据的 list
    List<CoponBeen> lists = new ArrayList<>();
    /**
     * Counts page-1 requests; each request captures the current value so that replies issued
     * before a later reset can be recognised and ignored.
     */
    int listGeneration = 0;

    /**
     * Null until the first load-more gesture supplies the layout; until then getCoponList leaves
     * the no-more-data state alone.
     */
    RefreshLayout refreshLayouts =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copon_list);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        // Created before the first getCoponList call at the end of this method.
        homeCoursePresenter = new HomeCoursePresenter();
        initTitleVisition("领劵中心", "", false, new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }

            @Override
            public void setTime(View view) {
                super.right(view);
                setTimeDialog(CoponActivity.this, CoponActivity.this, "取消", "确定");
            }
        });
        text_button_one = (TextView) findViewById(R.id.text_button_one);
        text_button_one.setText("全部");
        text_button_three = (TextView) findViewById(R.id.text_button_three);
        text_button_three.setText("未使用");
        text_button_two = (TextView) findViewById(R.id.text_button_two);
        text_button_two.setText("已使用");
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
        main_SmartRefresh = (SmartRefreshLayout) findViewById(R.id.main_SmartRefresh);
        main_SmartRefresh.setOnRefreshListener(this);
        main_SmartRefresh.setOnLoadMoreListener(this);
        initList();
//        时间选择
        getDay();
        getDayTwo();
        // Initial load: all coupons (filter -1), page 1.
        getCoponList(tablenumber,currentPage);
    }

    /**
     * 初始化列表
     */
    public void initList() {
        recy_answer.setLayoutManager(new LinearLayoutManager(this));
        coponAdapter = new CoponAdapter(this);
        recy_answer.setFocusable(false);
        recy_answer.setNestedScrollingEnabled(false);
        coponAdapter.setOnItemClick(this);
        recy_answer.setAdapter(coponAdapter);
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        // Only taps on the status text act: status "0" closes this screen, "1" does nothing, and
        // any other value claims the coupon by its encoded id.
        if (view.getId() == R.id.text_useStatus) {
            if (coponAdapter.getLists().get(position).getUseStatus().equals("0")){
                finish();
            }else if (coponAdapter.getLists().get(position).getUseStatus().equals("1")){

            }else {
                String coupenId=coponAdapter.getLists().get(position).getCouponEncodeId();
                getCopon(coupenId);
            }
        }
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linr_button_one:
                // Tab one sends -1; tab two, labelled 已使用, sends 1; tab three, labelled 未使用, sends
                // 0, matching the codes noted on the tablenumber field.
                tablenumber = -1;
                initAll();
                break;
            case R.id.linr_button_two:
                tablenumber = 1;
                initNotUsed();
                break;
            case R.id.linr_button_three:
                tablenumber = 0;
                initUsed();
                break;
        }
    }

    /**
     * 全部
     */
    public void initAll() {
        text_button_one.setTextColor(textblue);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textgray);
        line_button_one.setVisibility(View.VISIBLE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.GONE);
        currentPage = 1;
        getCoponList(tablenumber,1);
    }

    /**
     * 已使用
     */
    public void initNotUsed() {
        text_button_one.setTextColor(textgray);
        text_button_three.setTextColor(textgray);
        text_button_two.setTextColor(textblue);
        line_button_one.setVisibility(View.GONE);
        line_button_three.setVisibility(View.GONE);
        line_button_two.setVisibility(View.VISIBLE);
        currentPage = 1;
        getCoponList(tablenumber,1);
    }

    /**
     * 未使用
     */
    public void initUsed() {
        text_button_three.setTextColor(textblue);
        text_button_two.setTextColor(textgray);
        text_button_one.setTextColor(textgray);
        line_button_three.setVisibility(View.VISIBLE);
        line_button_two.setVisibility(View.GONE);
        line_button_one.setVisibility(View.GONE);
        currentPage = 1;
        getCoponList(tablenumber,1);
    }
    /**
     * 获取优惠券列表
     */
    public void getCoponList(int tablenumber,final int currentPages){
        // The list is cleared when a page-1 reply returns, not before the request.
        if (currentPages==1){
            // E.g. the generation is 2 and page 3 is in flight; a refresh raises it to 3, so the
            // page-3 reply, tagged 2, is dropped.
            listGeneration++;
        }
        final int generation=listGeneration;
        // Every new request turns load-more back on, so an earlier empty page does not block later
        // ones.
        if (refreshLayouts!=null){
            refreshLayouts.setNoMoreData(false);
        }
        homeCoursePresenter.getCoponeList(tablenumber,currentPages, new DataListResponseCallback<CoponBeen>() {
            @Override
            public void onResponseSuccess(List<CoponBeen> results) {
                // Results are appended, so later pages build up under page 1. A reply to a request
                // made before the last reload from page 1 is dropped.
                if (generation!=listGeneration){
                    return;
                }
                if (currentPages==1&&lists.size()>0){
                    lists.clear();
                }
                // Items are copied into the activity's own list, and the adapter is handed that
                // list rather than results.
                for (int i=0;i<results.size();i++){
                    lists.add(results.get(i));
                }
                // An empty page marks the end of data, but only once a load-more gesture has
                // supplied refreshLayouts.
                if (results.size()==0&&refreshLayouts!=null){
                    refreshLayouts.setNoMoreData(true);
                }
                coponAdapter.setLists(lists);
                coponAdapter.notifyDataSetChanged();
                // An empty first page leaves the list cleared or empty and shows a toast saying
                // there are no coupons.
                if (currentPages==1&&results.size()==0){
                    Toast.makeText(CoponActivity.this,"暂无优惠券",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponseFail(String errorMessage) {
                // Steps back only the page this request moved to: e.g. load-more takes currentPage
                // from 2 to 3 and page 3 fails, so it returns to 2; if a reset or a newer
                // load-more has since changed currentPage or the generation, it is left as it is.
                if (currentPages>1&&generation==listGeneration&&currentPage==currentPages){
                    currentPage=currentPages-1;
                }
                Toast.makeText(CoponActivity.this,errorMessage,Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * 领取优惠券
     */
    public void getCopon(String id){
        homeCoursePresenter.getCopon(id, new DataResponseCallback<CoponDetailsBeen>() {
            @Override
            public void onResponseSuccess(CoponDetailsBeen content) {
                Toast.makeText(CoponActivity.this,"领取成功",Toast.LENGTH_SHORT).show();
                // A successful claim restarts from page 1 under the current tab, so the list is
                // fetched again after the claim.
                currentPage=1;
                getCoponList(tablenumber,currentPage);
            }

            @Override
            public void onResponseFail(String errorMessage) {
                Toast.makeText(CoponActivity.this,    errorMessage,   Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Kept so that getCoponList can set and clear the no-more-data state on later requests.
        refreshLayouts=refreshLayout;
        // The page is advanced before the request and is stepped back if the request fails.
        currentPage=currentPage+1;
        getCoponList(tablenumber,currentPage);
        // The loading indicator closes after 1000 ms whether or not the reply has arrived.
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always returns to page 1, which also starts a new generation in getCoponList.
        currentPage=1;
        getCoponList(tablenumber,1);
        refreshlayout.finishRefresh(1000);

    }

    /**
     * 时间选择器
     *
     * @param activity
     * @param context
     * @param button1
     * @param button2
     */
    public void setTimeDialog(final Activity activity, final Context context, String button1, String button2) {
        // show() comes first because an AlertDialog installs its own layout when first shown, so
        // the custom view set below then replaces it.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Translucent_NoTitle).create();
        dialog.show();
        Window window = dialog.getWindow();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.public_time_dialog, null);

        // 根据自己需求调整大小
        view.setMinimumWidth((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8));
        // E.g. on a 1080 by 1920 display the view is at least 864 pixels wide and 576 high.
        view.setMinimumHeight((int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.3));

        window.setContentView(view);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views in the dialog work with the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView text_life = (TextView) view.findViewById(R.id.text_life);
        TextView text_right = (TextView) view.findViewById(R.id.text_right);
        mTvSelectedDate = (TextView) view.findViewById(R.id.mTvSelectedDate);
        mTvSelectedTime = (TextView) view.findViewById(R.id.mTvSelectedTime);

        text_life.setText(button1);
        text_right.setText(button2);
        // Shows the range kept from an earlier dialog; on the first dialog these start empty and
        // are filled by the picker setup just below.
        mTvSelectedDate.setText(startdate);
        mTvSelectedTime.setText(enddate);
        // The pickers write into mTvSelectedDate and mTvSelectedTime, so they can only be built
        // after those views have been found here.
        if (isfirst){
            isfirst=false;
            initDatePicker();
            initDatePickerTime();
        }
        text_life.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm resets the page, reloads the first page and closes the dialog.
                currentPage = 1;
                getCoponList(tablenumber, currentPage);
                dialog.dismiss();
            }
        });
        // 日期格式为yyyy-MM-dd
        mTvSelectedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the date currently shown in the field.
                mDatePicker.show(mTvSelectedDate.getText().toString());
                time = "0";
            }
        });
        mTvSelectedTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimerPicker.show(mTvSelectedTime.getText().toString());
                time = "0";
            }
        });
    }

    /******
     * 时间选择器
     ****************/
    @SuppressLint("WrongConstant")
    private void initDatePicker() {
        // Both pickers allow dates from the fixed start in this literal up to the last day of the
        // current month.
        long beginTimestamp = DateFormatUtils.str2Long("2015-01-01 00:00:00", false);
        long endTimestamp = System.currentTimeMillis();

        // The start shows the first of the month because getDay left cal there; cal is then moved
        // to the month's last day, which becomes the latest date that can be picked.
        mTvSelectedDate.setText("" + dateFormater.format(cal.getTime()));
        startdate = "" + dateFormater.format(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));// 设置天数为当前月的最大天数
        long logtime = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen day is kept in two long2Str forms, and the field changes only if the
                // new range passes getTimeHttp.
                contentstartdate = DateFormatUtils.long2Str(timestamp, true);
                startdate = DateFormatUtils.long2Str(timestamp, false);
                if (getTimeHttp()) {
                    mTvSelectedDate.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTimestamp, logtime);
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

        // cal already points at the month's last day after initDatePicker, so this set leaves it
        // there and enddate becomes that last day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));// 设置天数为当前月的最大天数

        mTvSelectedTime.setText(dateFormater.format(cal.getTime()));
        enddate = dateFormater.format(cal.getTime());

        long logtime = DateFormatUtils.str2Long(dateFormater.format(cal.getTime()), false);

        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The start is taken from the field text, the value last accepted, before the new
                // end is checked.
                startdate = mTvSelectedDate.getText().toString();
                enddate = DateFormatUtils.long2Str(timestamp, false);
                if (getTimeHttp()) {
                    contentenddate = DateFormatUtils.long2Str(timestamp, true);
                    mTvSelectedTime.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTimestamp, logtime);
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
        // Both pickers are still null if the date dialog was never opened.
        if (null != mDatePicker) {
            mDatePicker.onDestroy();
        }
        if (null != mTimerPicker) {
            mTimerPicker.onDestroy();
        }

    }

    //比较日期的方法，参数：必须是类似“1986-7-16”的形式，返回值：1，2，3分别对应前者大，相等，后者大，解析失败返回0
    public static int timeCompare(String time1, String time2) {
        int tag = 0;
        try {
            // SimpleDateFormat parses numbers leniently, so a one-digit month or day such as
            // 1986-7-16 also parses with this pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);
            if (d2.getTime() < d1.getTime()) {
                //d1时间晚于d2
                tag = 1;
            } else if (d2.getTime() == d1.getTime()) {
                //相等
                tag = 2;
            } else if (d2.getTime() > d1.getTime()) {
                //d2时间晚于d1
                tag = 3;
            }
        } catch (Exception e) {
        }

        return tag;
    }
    public void getDay(){
        //        时间选择
        dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();
        // Setting the day to 1 makes the default start the first of the current month.
        cal.set(Calendar.DATE, 1);// 设置为1号,当前日期既为本月第一天
        Date date = cal.getTime();
    }
    public void getDayTwo(){
        dateFormaterTwo = new SimpleDateFormat("yyyy年MM月dd日");
        calTwo = Calendar.getInstance();
        calTwo.set(Calendar.DATE, 1);// 设置为1号,当前日期既为本月第一天
        Date date = calTwo.getTime();
    }
    /**
     * Returns false with a toast when the start is after or equal to the end; e.g. a start on the
     * 10th and an end on the 1st of the same month compare as 1 and are rejected, equal days give
     * 2 and are also rejected, and 3 or 0 pass.
     */
    public boolean getTimeHttp(){
        String startd = startdate;
        String endd = enddate;
        int result = timeCompare(startd, endd);
        if (result == 1) {
            if ("0".endsWith(time) ) {
                showToast("开始时间大于结束时间，请重新选择");
                return false;
            }
        } else if (result == 2) {
            if ("0".endsWith(time)) {
                showToast("开始时间等于结束时间，请重新选择");
                return false;
            }
        }
        return true;
    }
}

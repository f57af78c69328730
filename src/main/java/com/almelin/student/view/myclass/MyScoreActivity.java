/*
 * Shows the student's scores for one class in a refreshable list and lets the user narrow them to
 * a date range picked in a calendar dialog. initView reads the class id from the intent extras,
 * wires the views and asks MyClassPresenter for the scores. The presenter callback appends results
 * to the shared scoreBeans list, which the adapter displays. The dialog records a start and an end
 * day, and once both are set in the same dialog it formats them and runs the same query again with
 * the new range.
 */
package com.almelin.student.view.myclass;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.baidu.tts.tools.DateTool;
import com.almelin.student.R;
import com.almelin.student.bean.ScoreBean;
import com.almelin.student.other.adapter.ScoreAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的成绩
 */

public class MyScoreActivity extends AppBaseActivity {

    private ImageView ivNoData;
    private ImageView ivSelectTime;//时间选择
    private TextView tvStartEndTime;//起始时间

    private SpringView springView;
    private RecyclerView rvHistoryScore;//历史成绩listview
    private ScoreAdapter scoreAdapter;
    private List<ScoreBean> scoreBeans;

    private MyClassPresenter myClassPresenter;

    /**
     * Day-only pattern, used for the on-screen label and the dialog fields; its output, such as
     * 2020-03-05, is 10 characters long, which the text watchers test for.
     */
    private static final String TIME_TEMPLATE_SHOW = "yyyy-MM-dd";
    /**
     * Pattern for the range strings sent to the presenter.
     */
    private static final String TIME_TEMPLATE_RESULT = "yyyy-MM-dd HH:mm:ss";

    private String classId = "";
    /**
     * Thirty days in milliseconds: 30*24*60*60 is 2,592,000, which still fits an int, and the
     * trailing 1000L turns the product into a long, 2,592,000,000, past the int maximum.
     */
    private static final long ONE_MONTH=30*24*60*60*1000L;

    /**
     * Range strings passed to the query; they stay empty until formatStartEndTime runs, so the
     * first load sends empty strings.
     */
    private String mStartTime="",mEndTime="";
    /**
     * Epoch milliseconds; the dialog sets both to -1 when it opens, and a positive value means
     * that end was picked in the current dialog.
     */
    private long startTime,endTime;//起始时间

    /**
     * Flipped by the focus of the two dialog fields, and read on each calendar pick to choose
     * which field and timestamp the pick writes.
     */
    private boolean isSetTime = true;//true = set start time ,false = set end time

    /**
     * Record which field the last calendar pick filled: true,false after a start pick and
     * false,true after an end pick; they are kept across dialogs.
     */
    private boolean isFirstSetStartTime = true,isFirstSetEndTime =false;

    /**
     * Set by a text watcher just before it closes the dialog, so the dismiss listener can tell a
     * finished range from a plain close.
     */
    private boolean isSetCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_history_score);
    }

    @Override
    public void initView() {
        initTitle("我的成绩", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);

            }
        });
        // Created here and handed to the adapter in initRecyclerView; after that, loads and clears
        // change this same list.
        scoreBeans = new ArrayList<>();
        myClassPresenter = new MyClassPresenter();
        tvStartEndTime = mContentView.findViewById(R.id.tv_start_end_time);
        ivSelectTime = mContentView.findViewById(R.id.iv_select_time);
        springView = mContentView.findViewById(R.id.springview);
        rvHistoryScore = mContentView.findViewById(R.id.rv_history_score);
        ivNoData = mContentView.findViewById(R.id.iv_no_data);
        // Fills startTime and endTime with a 30-day default, but the label and the query strings
        // are not set from it here.
        initStartEndTime();
        initRecyclerView();
        tvStartEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        ivSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();//选择起始时间和终止时间，默认为最近一个月
            }
        });
        springView.setHeader(new AliHeader(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears first because loadDataRefshu appends to scoreBeans. Load-more
                // clears too, since it runs the same query again.
                scoreBeans.clear();
                scoreAdapter.notifyDataSetChanged();
                loadDataRefshu();
            }

            @Override
            public void onLoadmore() {
                scoreBeans.clear();
                scoreAdapter.notifyDataSetChanged();
                loadDataRefshu();
            }
        });
        // With no extras the method returns before the first load, so classId stays empty and the
        // list starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        classId = bundle.getString("classId");

        loadDataRefshu();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvHistoryScore.setLayoutManager(layoutManager);
        rvHistoryScore.setHasFixedSize(true);
        scoreAdapter = new ScoreAdapter(mContext);
        scoreAdapter.setDatas(scoreBeans);
        rvHistoryScore.setAdapter(scoreAdapter);
        scoreAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<ScoreBean>() {
            @Override
            public void onItemClick(View view, ScoreBean scoreBean, int positon) {


            }
        });
    }

    /**
     * Appends each successful response to scoreBeans, so callers clear the list first to avoid
     * duplicates; both outcomes stop the SpringView refresh and load animation.
     */
    private void loadDataRefshu() {
        myClassPresenter.getMyAfterMark(classId, mStartTime, mEndTime, new DataListResponseCallback<ScoreBean>() {
            @Override
            public void onResponseSuccess(List<ScoreBean> response) {
                springView.onFinishFreshAndLoad();
                // A null response only ends the animation; visibility and list contents stay as
                // they were.
                if (response == null) return;
                Log.w("@@@","response = "+JSONArray.toJSONString(response));
                if(response.size()>0){
                    scoreBeans.addAll(response);
                }
                // The empty check uses the whole list after appending, so an empty response shows
                // the no-data image only when nothing was already loaded.
                if (scoreBeans.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                    rvHistoryScore.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                    rvHistoryScore.setVisibility(View.VISIBLE);
                    scoreAdapter.setDatas(scoreBeans);
                    scoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String msg) {
                springView.onFinishFreshAndLoad();
                // A failure hides the list even if it still holds earlier rows.
                ivNoData.setVisibility(View.VISIBLE);
                rvHistoryScore.setVisibility(View.GONE);

            }
        });
    }

    //初始一个月时间设置
    private void initStartEndTime(){
        // A value of zero or below means no time is set yet; -1 from a dialog that closed early
        // counts as unset too.
        if(startTime<=0){
            startTime=System.currentTimeMillis()-ONE_MONTH;
        }
        if(endTime<=0){
            endTime=System.currentTimeMillis();
        }
    }

    //设置起始时间显示
    private void setStartEndTimeShow(){
        // Builds the label as "start  ~  end" using the day pattern.
        String su = DateTool.format(startTime, TIME_TEMPLATE_SHOW);
        String  start_end_time = su+"  ~  ";
        su = DateTool.format(endTime, TIME_TEMPLATE_SHOW);
        start_end_time += su;
        tvStartEndTime.setText(start_end_time);
    }

    /**
     * Opens a calendar dialog; the user focuses the start or end field and then taps a day, and
     * the dialog closes itself once both days are picked.
     */
    private void showTime(){
        Dialog dialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_start_end_time, null);
        LinearLayout llStartEndTime = view.findViewById(R.id.ll_start_end_time);
        TextView tvYear = view.findViewById(R.id.tv_year);
        TextView tvMonth = view.findViewById(R.id.tv_month);
        EditText etStartTime = view.findViewById(R.id.et_start_time);
        EditText etEndTime = view.findViewById(R.id.et_end_time);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.cl_time);
        // The year and month headers start at the calendar's current date and are then kept in
        // step by the change listeners below.
        tvYear.setText(""+calendarView.getCurYear());
        tvMonth.setText(""+calendarView.getCurMonth());
        // TYPE_NULL stops keyboard editing, so the fields change only through calendar picks, but
        // they can still take focus, and focus picks the target.
        etStartTime.setInputType(InputType.TYPE_NULL);
        etEndTime.setInputType(InputType.TYPE_NULL);
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarView.showYearSelectLayout(calendarView.getCurYear());
            }
        });
        // Only gaining focus sets the flag; losing focus leaves it alone, so the last field
        // focused decides.
        etStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    isSetTime = hasFocus;
                }

            }
        });
        etEndTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    isSetTime = !hasFocus;
                }
            }
        });
        etStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs inside the calendar's setText, before that listener updates the flags,
                // so it sees the previous pick: it goes on only if the last pick was an end day,
                // meaning the order end then start.
                if(isFirstSetStartTime || !isFirstSetEndTime) return;
                String s = editable.toString();
                if(TextUtils.isEmpty(s)) return;
                // Closes when the text is a full day string and an end day was chosen in this
                // dialog (endTime was reset to -1 on show).
                if(10==s.length()&&endTime>0)
                {
                    isSetCompleted =true;//设置完成
                    dialog.dismiss();
                }
            }
        });
        etEndTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The mirror case: it goes on only when the previous pick was a start day, so
                // start then end completes the range.
                if(!isFirstSetStartTime || isFirstSetEndTime) return;
                String s = editable.toString();
                if(TextUtils.isEmpty(s)) return;
                if(10==s.length()&&startTime>0)
                {
                    isSetCompleted =true;//设置完成
                    dialog.dismiss();
                }

            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Writes the timestamp before setText, so the watcher fired by setText already
                // sees the new value; the flags are updated only after the watcher has run.
                long timeInMillis = calendar.getTimeInMillis();
                String su = DateTool.format(timeInMillis, TIME_TEMPLATE_SHOW);
                if(isSetTime){
                    startTime=timeInMillis;
                    etStartTime.setText(su);
                    isFirstSetStartTime=true;
                    isFirstSetEndTime=false;
                }else {
                    endTime=timeInMillis;
                    etEndTime.setText(su);
                    isFirstSetStartTime=false;
                    isFirstSetEndTime=true;
                }
            }
        });
        // Keeps the header labels matched to the page the calendar shows, whether the user swipes
        // months or picks a year.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvMonth.setText(""+month);
            }
        });
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                tvYear.setText(""+year);
            }
        });
        calendarView.setOnYearViewChangeListener(new CalendarView.OnYearViewChangeListener() {
            @Override
            public void onYearViewChange(boolean isShow) {
                // isShow is true when the year picker closes, so the start/end fields show again
                // then and are hidden while it is open.
                if(isShow){
                    llStartEndTime.setVisibility(View.VISIBLE);
                }else {
                    llStartEndTime.setVisibility(View.GONE);
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Clearing both times makes the completion checks need two fresh picks in this
                // dialog; if it closes before that, both stay -1.
                startTime = -1;
                endTime = -1;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Only a dismiss started by a text watcher refreshes the label and reloads; other
                // closes change neither.
                if(isSetCompleted)
                {
                    setStartEndTimeShow();
                    requestData();
                    // Reset so that the next dialog starts out not completed.
                    isSetCompleted=false;
                }

            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void requestData(){
        Log.w("@@@","endTime - startTime = "+(endTime-startTime));
        // A start after the end stops here without clearing or loading, although
        // setStartEndTimeShow has already put the new range in the label.
        if(startTime>endTime)return;
        scoreBeans.clear();
        scoreAdapter.notifyDataSetChanged();
        formatStartEndTime();
        loadDataRefshu();
    }

    //时间戳转String
    private void formatStartEndTime() {
        // Turns both timestamps into the text form the query takes, for example 2020-03-05 plus a
        // time of day in HH:mm:ss.
        mStartTime = DateTool.format(startTime, TIME_TEMPLATE_RESULT);
        mEndTime =  DateTool.format(endTime, TIME_TEMPLATE_RESULT);
    }

    /**
     * Left empty; all wiring and the first request are done in initView.
     */
    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void bindEvent() {

    }
}

/*
 * Shows a class's score records for a chosen date range, which defaults to the thirty days up to
 * now. The range is kept as millisecond fields startTime and endTime. It is shown as a yyyy-MM-dd
 * label and turned into full timestamps just before each presenter request. A calendar dialog lets
 * the user pick a start and an end date; only a completed pick redraws the label and refetches.
 * loadData appends its results to scoreBeans, which is also the adapter's data, so each caller
 * clears the list first. An empty result or a failed request shows the no-data image in place of
 * the list.
 */
package com.almelin.student.view.fragment;

import android.annotation.SuppressLint;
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
import com.almelin.student.presenter.MyClassPresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class HistoryScoreFragment extends BaseFragment {

    private ImageView ivSelectTime;
    private SpringView springView;
    private RecyclerView rvHistoryScore;
    private List<ScoreBean> scoreBeans;
    private ScoreAdapter scoreAdapter;
    private ImageView ivNoData;
    private MyClassPresenter myClassPresenter;
    private TextView tvStartEndTime;
    private long startTime;
    private long endTime;

    // 距离现在一个月的时间
    private static final long ONE_MONTH = 2592000000L;

    /**
     * Used for the strings sent with the request; TIME_TEMPLATE_SHOW is used only for the
     * on-screen label and the dialog's two date fields.
     */
    private static final String TIME_TEMPLATE_RESULT = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_TEMPLATE_SHOW = "yyyy-MM-dd";
    /**
     * Filled by formatStartEndTime at the start of every loadData, so each request carries the
     * range that is current at that moment.
     */
    private String mStartTime = "";
    private String mEndTime = "";

    /**
     * 控制 时间选择 开始时间与结束时间的设置
     */
    private boolean isSetTime = true;
    /**
     * True when the most recent calendar pick went to the start field, and isFirstSetEndTime is
     * true when it went to the end field. These flags outlive the dialog, so the next dialog reads
     * them as well.
     */
    private boolean isFirstSetStartTime = true;
    private boolean isFirstSetEndTime = false;
    /**
     * Set by a text watcher once both dates are picked, read by the dismiss listener to choose
     * between refetching and restoring, and then reset to false there.
     */
    private boolean isSetCompleted = false;
    private String classId = "";

    /**
     * Puts the class id under "classId", the key afterSetLayoutId reads back.
     */
    public static HistoryScoreFragment newInstance(String classId){
        HistoryScoreFragment fragment = new HistoryScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterSetLayoutId() {
        Bundle arguments = getArguments();
        // With no arguments, classId keeps its empty-string default.
        if(arguments == null) return;
        classId = arguments.getString("classId");
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_history_score;
    }

    @Override
    public void initView() {
        // The list is created before initRecyclerView so that the adapter is given this same list.
        scoreBeans = new ArrayList<>();
        myClassPresenter = new MyClassPresenter();
        tvStartEndTime = (TextView) mContentView.findViewById(R.id.tv_start_end_time);
        ivSelectTime = (ImageView) mContentView.findViewById(R.id.iv_select_time);
        springView = (SpringView) mContentView.findViewById(R.id.springview);
        rvHistoryScore = (RecyclerView) mContentView.findViewById(R.id.rv_history_score);
        ivNoData = (ImageView) mContentView.findViewById(R.id.iv_no_data);
        // The bounds must be filled before setStartEndTimeShow formats them into the label.
        initStartEndTime();
        setStartEndTimeShow();
        initRecyclerView();
        ivSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTime();
            }
        });
        springView.setHeader(new AliHeader(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears first because loadData only appends; onLoadmore clears
                // too, since no page number is sent and the same range would be fetched and
                // appended again.
                scoreBeans.clear();
                scoreAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onLoadmore() {
                scoreBeans.clear();
                scoreAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvHistoryScore.setLayoutManager(layoutManager);
        rvHistoryScore.setHasFixedSize(true);
        scoreAdapter = new ScoreAdapter(mContext);
        // The adapter is given scoreBeans here, and loadData passes the list again after each
        // append.
        scoreAdapter.setDatas(scoreBeans);
        rvHistoryScore.setAdapter(scoreAdapter);
        scoreAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<ScoreBean>() {
            @Override
            public void onItemClick(View view, ScoreBean bean, int i) {

            }
        });
    }


    /**
     * Fills only bounds that are unset (zero or less). On the first call both are 0, so startTime
     * becomes now minus 2592000000 ms (30 × 86400000) and endTime becomes now.
     */
    private void initStartEndTime() {
        if (startTime <= 0) {
            startTime = System.currentTimeMillis() - ONE_MONTH;
        }
        if (endTime <= 0) {
            endTime = System.currentTimeMillis();
        }
    }

    /**
     * 显示开始结束时间
     *
     */
    private void setStartEndTimeShow() {
        // The label joins the two yyyy-MM-dd strings with a hyphen.
        String startEndTime = DateTool.format(startTime, TIME_TEMPLATE_SHOW) + "-" +
                DateTool.format(endTime, TIME_TEMPLATE_SHOW);
        tvStartEndTime.setText(startEndTime);
    }

    /**
     * 显示时间选择器
     *
     */
    private void showTime(){
        // Captures the current bounds so that a cancelled dialog can put them back. This matters
        // because onShow sets both bounds to -1 and calendar picks overwrite them directly.
        final Dialog dialog = new Dialog(mContext);
        final long previousStartTime = startTime;
        final long previousEndTime = endTime;
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.view_start_end_time, null);
        final LinearLayout llStartEndTime = (LinearLayout) view.findViewById(R.id.ll_start_end_time);
        final TextView tvYear = (TextView) view.findViewById(R.id.tv_year);
        final TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
        final EditText etStartTime  = (EditText) view.findViewById(R.id.et_start_time);
        final EditText etEndTime  = (EditText) view.findViewById(R.id.et_end_time);
        final CalendarView calendarView = (CalendarView) view.findViewById(R.id.cl_time);
        tvYear.setText(calendarView.getCurYear()+"");
        tvMonth.setText(calendarView.getCurMonth()+"");
        // TYPE_NULL gives the fields no keyboard input type, so their text comes from calendar
        // picks.
        etStartTime.setInputType(InputType.TYPE_NULL);
        etEndTime.setInputType(InputType.TYPE_NULL);
        // set up listener
        tvYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showYearSelectLayout(calendarView.getCurYear());
            }
        });
        // Focusing the start field routes the next calendar pick to startTime. Losing focus does
        // not change isSetTime.
        etStartTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) isSetTime = b;
            }
        });
        // Focusing the end field sets isSetTime to false, so the next pick goes to endTime.
        etEndTime.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) isSetTime = !b;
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
                // This runs inside etStartTime.setText, before the flags are updated, so the flags
                // still describe the previous pick. The test therefore asks whether the previous
                // pick was the end date. A length of 10 matches a yyyy-MM-dd string. endTime > 0
                // holds only if an end date was picked after onShow set it to -1.
                if (!isFirstSetStartTime && isFirstSetEndTime) {
                    String text = editable.toString();
                    if (TextUtils.isEmpty(text)) return;
                    if (text.length() == 10 && endTime > 0) {
                        isSetCompleted = true;
                        dialog.dismiss();
                    }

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
                // This mirrors the start watcher. It completes when the previous pick was the
                // start date and startTime has been picked in this dialog. For example, with the
                // initial flags (start true, end false), picking a start and then an end closes
                // the dialog on the end pick.
                if (isFirstSetStartTime && !isFirstSetEndTime) {
                    String text = editable.toString();
                    if (TextUtils.isEmpty(text)) return;
                    if (text.length() == 10 && startTime > 0) {
                        isSetCompleted = true;
                        dialog.dismiss();
                    }

                }

            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {


            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

                // The flags are written after setText on purpose, because the text watchers
                // triggered by setText depend on the flags still holding the earlier state.
                long timeInMillis = calendar.getTimeInMillis();
                String date = DateTool.format(timeInMillis, TIME_TEMPLATE_SHOW);
                // Writes startTime/endTime at once, before the range is complete; a cancelled
                // dialog restores the range that was set before it opened.
                if (isSetTime) {
                    startTime = timeInMillis;
                    etStartTime.setText(date);
                    isFirstSetStartTime = true;
                    isFirstSetEndTime = false;
                } else {
                   endTime = timeInMillis;
                    etEndTime.setText(date);
                    isFirstSetStartTime = false;
                    isFirstSetEndTime = true;
                }
            }
        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvMonth.setText(month + "");
            }
        });

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                tvYear.setText(year+"");
            }
        });

        calendarView.setOnYearViewChangeListener(new CalendarView.OnYearViewChangeListener() {
            @Override
            public void onYearViewChange(boolean isClose) {
                // Hides the start/end row while the year grid is open and shows it again when the
                // grid closes.
                if(isClose)
                    llStartEndTime.setVisibility(View.VISIBLE);
                else
                    llStartEndTime.setVisibility(View.GONE);
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Marking both bounds as -1 makes the watchers' > 0 checks pass only for dates
                // picked in this dialog.
                startTime = -1;
                endTime = -1;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a completed pick redraws and refetches; a plain cancel restores the previous range.
                if(isSetCompleted) {
                    setStartEndTimeShow();
                    requestData();
                    isSetCompleted = false;
                } else {
                    startTime = previousStartTime;
                    endTime = previousEndTime;
                }

            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 获取选择时间，重新请求数据
     *
     */
    private void requestData(){
        // Runs after the label has been redrawn. When the start is after the end, nothing is
        // fetched and the current list stays as it is.
        Log.w("@@@", "endTime - startTime = " + (endTime - startTime));
        if (startTime > endTime) return;

        scoreBeans.clear();
        scoreAdapter.notifyDataSetChanged();
        loadData();

    }

    /**
     * Converts the millisecond bounds into TIME_TEMPLATE_RESULT strings for the request.
     */
    private void formatStartEndTime() {
        mStartTime = DateTool.format(startTime, TIME_TEMPLATE_RESULT);
        mEndTime = DateTool.format(endTime, TIME_TEMPLATE_RESULT);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        // The range is formatted here rather than when it is picked, so refresh and load-more
        // reuse the last confirmed range.
        formatStartEndTime();
        myClassPresenter.getMyAfterMark(classId, mStartTime, mEndTime, new DataListResponseCallback<ScoreBean>() {
            @Override
            public void onResponseSuccess(List<ScoreBean> response) {
                springView.onFinishFreshAndLoad();
                // A null response finishes the refresh animation but leaves the list and the view
                // visibility unchanged.
                if (response == null) return;
                Log.w("@@@", "response = " + JSONArray.toJSONString(response));
                if (response.size() > 0) {
                    scoreBeans.addAll(response);
                }
                // The check is made after the append, so an empty response only shows the no-data
                // image when nothing was loaded before it.
                if (scoreBeans.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                    rvHistoryScore.setVisibility(View.GONE);
                }else {
                    ivNoData.setVisibility(View.GONE);
                    rvHistoryScore.setVisibility(View.VISIBLE);
                    scoreAdapter.setDatas(scoreBeans);
                    scoreAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String errorMsg) {
                // On failure the list contents are kept, but they are hidden behind the no-data
                // image.
                springView.onFinishFreshAndLoad();
                ivNoData.setVisibility(View.VISIBLE);
                rvHistoryScore.setVisibility(View.GONE);
            }
        });
    }

    private void testData() {
        for (int i = 0; i < 3; i++) {
            ScoreBean scoreBean = new ScoreBean();
            scoreBean.setMarkName("第" + (i + 1) +"单元测试");
            scoreBean.setPoint("98分");
            scoreBean.setWorkType("0");
            scoreBeans.add(scoreBean);
        }

    }

}

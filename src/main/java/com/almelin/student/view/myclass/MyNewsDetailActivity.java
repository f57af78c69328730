/*
 * Shows one notice (title, body and send time) and lets the user answer it with a pass or a
 * no-pass button. initView reads the notice fields from the intent extras, picks which button row
 * to show from noticeState, and formats the date extra. Either button calls onPassClick, which
 * sends the notice id and "1" or "0" through HomeCoursePresenter.getReply. The screen closes on
 * success; on failure it stays open and shows nothing.
 */
package com.almelin.student.view.myclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.MsgBean;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.lzy.okserver.OkDownload;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class MyNewsDetailActivity extends AppBaseActivity {

    private String content = "";
    private String title = "";
    private String date = "";
    /**
     * Read from the "nId" extra, which MyNewsInfoActivity fills with the string returned by its
     * read request, not with the row id.
     */
    private String nId;
    private String noticeState;
    private TextView tv_detail_date;
    private TextView tv_detail_notic;
    private TextView tv_detail_centent;
    private Button bt_detail_pass;
    private Button bt_detail_nopass;
    private LinearLayout ll_state_start;

    private LinearLayout ll_state_end;
    private HomeCoursePresenter myHomeCoursePresenter;
    private Button bt_notice_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_activity);
        Bundle extras = getIntent().getExtras();
        // The method returns here either way; the extras are read later in initView through
        // getIntent.
        if (extras == null) return;

    }


    @Override
    public void initView() {
        myHomeCoursePresenter = new HomeCoursePresenter();
        initTitle("通知中心", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
        OkDownload.getInstance().removeAll();
        // These views are found with the activity's own findViewById, not through mContentView as
        // in the other screens.
        tv_detail_notic = (TextView) findViewById(R.id.tv_detail_notic);
        tv_detail_date = (TextView) findViewById(R.id.tv_detail_date);
        tv_detail_centent = (TextView) findViewById(R.id.tv_detail_centent);

        bt_detail_pass = (Button) findViewById(R.id.bt_detail_pass);
        bt_detail_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" is sent for the pass button and "0" for the no-pass button; nothing else
                // reaches getReply.
                onPassClick("1");
            }
        });
        bt_detail_nopass = (Button) findViewById(R.id.bt_detail_nopass);
        bt_detail_nopass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPassClick("0");
            }
        });

        ll_state_start = findViewById(R.id.ll_state_start);
        ll_state_end = findViewById(R.id.ll_state_end);
        bt_notice_pass = findViewById(R.id.bt_notice_pass);

        nId = getIntent().getStringExtra("nId");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        date = getIntent().getStringExtra("date");
        noticeState = getIntent().getStringExtra("noticeState");
        // Only "3" and "4" hide the answer buttons and show a fixed label, 已同意 or 已拒绝. Any other
        // value, null included, shows the pass and no-pass buttons.
        if ("3".equals(noticeState)) {
            ll_state_start.setVisibility(View.GONE);
            ll_state_end.setVisibility(View.VISIBLE);
            bt_notice_pass.setText("已同意");
        } else if ("4".equals(noticeState)) {
            ll_state_start.setVisibility(View.GONE);
            ll_state_end.setVisibility(View.VISIBLE);
            bt_notice_pass.setText("已拒绝");
        } else {
            ll_state_start.setVisibility(View.VISIBLE);
            ll_state_end.setVisibility(View.GONE);
        }


        tv_detail_notic.setText(title);
        tv_detail_centent.setText(content);
        // The date extra holds epoch milliseconds as text and is shown in GMT+08:00 as yyyy-MM-dd
        // HH:mm, so a value of "0" shows 08:00, not 00:00. An empty or null extra leaves the date
        // label untouched. Text that is not a number makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(date)) {
            String pattern = "yyyy-MM-dd HH:mm";
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            long lt = Long.parseLong(date);
            Date date = new Date(lt);
            String res = format.format(date);
            tv_detail_date.setText(res);
        }
    }

    public void onPassClick(String result) {
        // The reply goes out with nId, so the detail screen needs the "nId" extra for the request
        // to name a notice.
        myHomeCoursePresenter.getReply(nId, result, new DataListResponseCallback<MsgBean>() {
            @Override
            public void onResponseSuccess(List<MsgBean> response) {
                // The response list is not read; success only closes the screen, which returns to
                // the list that reloads in onResume.
                finish();
            }

            @Override
            public void onResponseFail(String errorCode) {

            }
        });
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


}

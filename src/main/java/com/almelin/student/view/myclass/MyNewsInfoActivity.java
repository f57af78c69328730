/*
 * Lists the notices returned by HomeCoursePresenter.getUserMsgs and opens one in
 * MyNewsDetailActivity after a read request for it succeeds. initView sets up the RecyclerView
 * with an adapter bound to myMsgBeans. onResume reloads the notices each time the screen comes to
 * the front, so returning from a detail screen shows updated states. Tapping a row calls
 * readNewInfo, which calls getReadMsgs with the row's id and starts the detail screen only on
 * success.
 */
package com.almelin.student.view.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.bean.MsgBean;
import com.almelin.student.other.adapter.MyNewsInfoAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

public class MyNewsInfoActivity extends AppBaseActivity {
    private RecyclerView rl_newInfo_list;
    private MyNewsInfoAdapter myNewsInfoAdater;
    /**
     * This list is shared with the adapter: onResume clears and refills it in place, then notifies
     * the adapter.
     */
    private List<MsgBean> myMsgBeans;
    private HomeCoursePresenter myHomeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_info);
        Bundle extras = getIntent().getExtras();
        // Returning here has no effect, since nothing follows in onCreate.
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

        // Removes every task held by the OkDownload manager whenever this screen builds its views.
        OkDownload.getInstance().removeAll();
        rl_newInfo_list = (RecyclerView) findViewById(R.id.rl_newInfo_list);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rl_newInfo_list.setLayoutManager(linearLayoutManager);
        rl_newInfo_list.setHasFixedSize(true);
        myMsgBeans = new ArrayList<>();
        myNewsInfoAdater = new MyNewsInfoAdapter(mContext);
        myNewsInfoAdater.setDatas(myMsgBeans);

        rl_newInfo_list.setAdapter(myNewsInfoAdater);


        myNewsInfoAdater.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<MsgBean>() {
            @Override
            public void onItemClick(View view, MsgBean data, int position) {
                MsgBean msgBean = data;
                //对这条数据进行读取消息

                readNewInfo(msgBean);
            }
        });


    }

    private void readNewInfo(MsgBean msgBean) {
        // The detail screen opens only when the read request succeeds; on failure the tap has no
        // visible effect.
        myHomeCoursePresenter.getReadMsgs(msgBean.getId(), new DataResponseCallback<String>() {
            @Override
            public void onResponseSuccess(String response) {
                Intent intent = new Intent(mContext, MyNewsDetailActivity.class);
                // The "nId" extra is the server's response string, not msgBean.getId(). The detail
                // screen sends it back with the reply.
                intent.putExtra("nId", response);
                intent.putExtra("content", msgBean.getContent());
                intent.putExtra("title", msgBean.getTitle());
                intent.putExtra("date", msgBean.getDate());
                // The detail screen uses this value to choose between the answer buttons and a
                // fixed "agreed" or "refused" label.
                intent.putExtra("noticeState", msgBean.getNoticeState());
                startActivity(intent);
            }

            @Override
            public void onResponseFail(String errorResponse) {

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

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so it needs the presenter, the list and the adapter created in
        // initView before it runs.
        myHomeCoursePresenter.getUserMsgs(new DataListResponseCallback<MsgBean>() {
            @Override
            public void onResponseSuccess(List<MsgBean> response) {
                if (null == response) return;
                // A null or empty response keeps the previous rows on screen; only a non-empty
                // response replaces them all.
                if (response.size() > 0) {
                    myMsgBeans.clear();
                    myMsgBeans.addAll(response);
                    myNewsInfoAdater.setDatas(myMsgBeans);
                    myNewsInfoAdater.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String errorCode) {

            }
        });
    }
}

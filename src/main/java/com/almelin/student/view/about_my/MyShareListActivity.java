/*
 * Shows the user's recommendation list, fetched whole through ShareModel.getShareList with no
 * paging parameters. loadData makes the first fetch, and pulling up at the bottom repeats the same
 * fetch. Each successful reply replaces the contents of shareBeans, and the whole adapter is
 * redrawn. The no-collect panel appears when a reply is null or empty, or when a load fails while
 * nothing is listed.
 */
package com.almelin.student.view.about_my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.ShareBean;
import com.almelin.student.model.ShareModel;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.adapter.order.ShareListAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.view.AppBaseActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的推荐
 */

public class MyShareListActivity extends AppBaseActivity {
    private RecyclerView recyclerView;
    /**
     * Handed to the adapter in initView, then cleared and refilled in place so the adapter keeps
     * reading the same list object.
     */
    private List<ShareBean> shareBeans = new ArrayList<>();
    private SpringView springView;
    private LinearLayout llNoCollect;
    private ShareListAdapter shareListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
    }

    @Override
    public void initView() {
        initTitle("我的推荐");
        llNoCollect = findViewById(R.id.ll_no_collect);

        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 1));

        shareListAdapter = new ShareListAdapter();
        shareListAdapter.setList(shareBeans);
        // Both callbacks are empty, so taps and long presses on rows have no effect.
        shareListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {

            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        recyclerView.setAdapter(shareListAdapter);
        springView.setFooter(new AliFooter(mContext, false));

        springView.setListener(new SpringView.OnFreshListener() {
            // Pull-down has no action here; only pull-up reloads the list.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                onLoadShareList();
            }
        });
    }

    @Override
    public void loadData() {
        onLoadShareList();
    }

    private void onLoadShareList() {
        ShareModel.getInstance().getShareList(new DataListResponseCallback<ShareBean>() {
            @Override
            public void onResponseSuccess(List<ShareBean> list) {

                // Null and empty replies both show the panel, and any non-empty reply hides it.
                if (list == null || list.size() == 0) {
                    llNoCollect.setVisibility(View.VISIBLE);
                } else {
                    llNoCollect.setVisibility(View.GONE);
                }
                if (list != null) {
                    // Each successful load replaces the list with the whole reply, as the
                    // endpoint returns the same rows every time.
                    shareBeans.clear();
                    shareBeans.addAll(list);
                }
                // Runs even for a null reply, when the list has not changed.
                shareListAdapter.notifyDataSetChanged();
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String status) {
                // A failure leaves earlier rows in place and shows no message. The panel appears
                // only if nothing has been loaded yet.
                if (shareBeans.size() == 0) {
                    llNoCollect.setVisibility(View.VISIBLE);
                }
                springView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }
}

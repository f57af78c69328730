/*
 * Shows the user's own posts in a RecyclerView backed by NongYeAdapter and opens FaBuActivity in
 * edit mode for a tapped one. Loading happens in onStart rather than loadData, so the list is
 * fetched on first display and again whenever the screen returns to the foreground, including
 * after an edit. The activity itself is the adapter's click receiver, and its long-click callback
 * does nothing.
 */
package com.almelin.student.view.newpage.agricu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.agricu.adapter.NongYeAdapter;
import com.almelin.student.view.newpage.agricu.bean.NongYeBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：列出自己发布的同城信息及审核状态；点一条进入 FaBuActivity 修改（带 id）。
 * 每次回到本页都重新加载，修改后的状态随即可见。
 */
public class NongYeListActivity extends AppBaseActivity implements OnRecyclerItemClickerListener {

    private RecyclerView recy_nongye;
    private TextView text_nodata;
    private NongYeAdapter adapter;
    private HomeCoursePresenter homeCoursePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nongye_list);
    }

    @Override
    public void initView() {
        initTitle("我的发布");
        recy_nongye = (RecyclerView) findViewById(R.id.recy_nongye);
        text_nodata = (TextView) findViewById(R.id.text_nodata);
        recy_nongye.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NongYeAdapter(this);
        adapter.setOnItemClick(this);
        recy_nongye.setAdapter(adapter);
    }

    @Override
    public void initEventData() {
        homeCoursePresenter = new HomeCoursePresenter();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and again after returning from another activity, so this
        // call also covers the first load.
        getNongYeList();
    }

    /**
     * 两个参数是开始、结束日期，传空即不按日期筛选。
     */
    private void getNongYeList() {
        homeCoursePresenter.getNongYeList("", "", new DataListResponseCallback<NongYeBean>() {
            @Override
            public void onResponseSuccess(List<NongYeBean> list) {
                // Substituting an empty list gives the adapter a non-null list and lets the
                // empty-state text show.
                if (list == null) {
                    list = new ArrayList<>();
                }
                adapter.setLists(list);
                adapter.notifyDataSetChanged();
                // text_nodata becomes visible only when a fetch succeeds with no entries. On
                // failure, the previous list and its visibility stay as they were.
                text_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onRecyclerItemClick(View view, int position) {
        Intent intent = new Intent(mContext, FaBuActivity.class);
        // Only the id is passed, and FaBuActivity fetches the full details itself.
        intent.putExtra("id", adapter.getLists().get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onRecyclerItemLongClick(View view, int position) {

    }
}

/*
 * Lists education headlines ten per page and appends further pages as the user scrolls to the end.
 * pageIndex is the next page to request: loadData asks for page 1, and each successful response
 * appends its items and advances the index. The scroll listener therefore always requests the page
 * after the last one added. Tapping an item opens NewInfoDetailActivity with that HeadLineBean as
 * the "baseInfo" extra, which the detail screen reads back.
 */
package com.almelin.student.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.almelin.student.R;
import com.almelin.student.bean.HeadLineBean;
import com.almelin.student.other.adapter.HeadLineAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.lzy.okserver.OkDownload;

import java.util.List;

/**
 * 教育头条列表
 */
public class NewsListActivity extends AppBaseActivity {

    //数据请求
    private HomeCoursePresenter homeCoursePresenter;
    //Headline控件
    private RecyclerView headlineRv;
    private HeadLineAdapter headlineAdapter;

    /**
     * Starts at 1, so the first request is for page 1; after pages 1 and 2 have arrived it is 3.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlist);
    }

    @Override
    public void initView() {
        initTitle("教育头条");

        homeCoursePresenter = new HomeCoursePresenter();
        OkDownload.getInstance().removeAll();// 停止所有下载
        //初始化Headline控件
        headlineRv = (RecyclerView) mContentView.findViewById(R.id.headlineRv);
        //设置分隔线
        headlineRv.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        headlineRv.setLayoutManager(linearLayoutManager);
        // Turns off nested scrolling for this list, so it does not share its scroll deltas with a
        // scrolling parent.
        headlineRv.setNestedScrollingEnabled(false);
        headlineAdapter = new HeadLineAdapter(mContext);
        headlineRv.setAdapter(headlineAdapter);

        headlineAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<HeadLineBean>() {
            @Override
            public void onItemClick(View view, HeadLineBean item, int position) {
                Intent intent = new Intent(NewsListActivity.this, NewInfoDetailActivity.class);
                // The detail screen reads this same key with getSerializableExtra, so the two key
                // strings must match.
                intent.putExtra("baseInfo", item);
                startActivity(intent);
            }
        });


        headlineRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end check runs only once scrolling has stopped, so a fling is checked once
                // when it settles rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View lastChildView = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    int lastChildBottom = recyclerView.getLayoutManager().getDecoratedBottom(lastChildView);
                    int recyclerBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getLayoutManager().getPosition(lastChildView);
                    //加载更多功能的代码
                    if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                        // Loads only when the last laid-out child is the adapter's final item and
                        // its decorated bottom sits exactly on the list's inner bottom edge, which
                        // is the height minus the bottom padding. For example, with 10 items,
                        // position 9 flush with that edge requests page pageIndex.
                        loadList(pageIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    public void initEventData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {
        loadList(pageIndex);
    }
    /**
     * 加载教育头条列表
     * @param index 页码
     */
    private void loadList(int index) {

        showProgressDialog("加载中...");


        // Requests page index with a page size of 10. On failure pageIndex is unchanged, so the
        // next time the end is reached the same page is requested again. A non-null but empty list
        // still advances pageIndex.
        homeCoursePresenter.getNewMoreLists(index, 10, new DataListResponseCallback<HeadLineBean>() {
            @Override
            public void onResponseSuccess(List<HeadLineBean> data) {
                cancelProgressDialog();
                if (data != null) {
                    // pageIndex moves on only after a page is added to the list.
                    headlineAdapter.addAll(data, true);
                    pageIndex++;
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
            }
        });
    }

}

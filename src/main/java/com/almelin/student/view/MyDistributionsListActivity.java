/*
 * Shows the user's bounty entries as a paged RecyclerView list. loadData requests page
 * currentPage, pageSize 20 at a time, through DistributionsModel. The SpringView footer's
 * load-more moves to the next page and requests again. Each non-empty page is appended to
 * shareBeans, the list given to the adapter in initView, and only the new rows are announced. The
 * empty view appears when page 1 yields nothing.
 */
package com.almelin.student.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.MyDistributionsBean;
import com.almelin.student.model.DistributionsModel;
import com.almelin.student.other.adapter.order.DtbShareListAdapter;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赏金
 */
public class MyDistributionsListActivity extends AppBaseActivity{
    private RecyclerView recyclerView;

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {
        // currentPage starts at 1, so the first load fetches page 1.
        onLoadShareList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dtb_share);
    }

    @Override
    public void initView() {
        initTitle("我的赏金");
        llNoCollect=(LinearLayout) findViewById(R.id.ll_no_collect);
        springView=(SpringView)findViewById(R.id.springview);
        recyclerView=(RecyclerView)findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        /**
         * 设置item分割线
         */
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 1));
        shareListAdapter=new DtbShareListAdapter();
        shareListAdapter.setList(shareBeans);
        shareListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(shareListAdapter);
        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // The page number is advanced before the request and is rolled back if it
                // fails, so a failed load-more asks for the same page again when retried.
                currentPage++;
                onLoadShareList();
            }
        });
    }

    /**
     * 加载列表
     */
    private void onLoadShareList() {
        // The progress dialog opened here is dismissed in both the success and the failure
        // callback.
        showProgressDialog("加载中");
        DistributionsModel.getInstance().getMyDistributions(String.valueOf(currentPage), String.valueOf(pageSize), new DataListResponseCallback<MyDistributionsBean>() {
            @Override
            public void onResponseSuccess(List<MyDistributionsBean> response) {
                cancelProgressDialog();
                // A null response changes nothing but still ends the spring animation. A non-empty
                // page goes after the existing rows: with 20 rows loaded and 20 more returned,
                // start is 20 and positions 20 to 39 are announced. An empty page after page 1
                // leaves both the list and the empty view as they are.
                if (response != null) {
                    if (response.size() > 0) {
                        llNoCollect.setVisibility(View.GONE);
                        int start = shareBeans.size();
                        shareBeans.addAll(response);
                        shareListAdapter.notifyItemRangeInserted(start, response.size());
                    } else {
                        if (currentPage == 1) {
                            llNoCollect.setVisibility(View.VISIBLE);
                        }
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
                // On failure the empty view shows only if page 1 loaded nothing; otherwise the
                // rows already loaded stay visible and the empty view is hidden.
                if (currentPage == 1 && shareBeans.size() == 0) {
                    llNoCollect.setVisibility(View.VISIBLE);
                } else {
                    llNoCollect.setVisibility(View.GONE);
                }
                if (currentPage > 1) {
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();

            }
        });
    }

    @Override
    public void bindEvent() {

    }

    /**
     * Created along with the object, so the list already exists when initView hands it to the
     * adapter.
     */
    private List<MyDistributionsBean> shareBeans=new ArrayList<>();
    private SpringView springView;
    private DtbShareListAdapter shareListAdapter;
    /**
     * A 1-based page number, sent as a string together with pageSize.
     */
    private int currentPage=1;
    private int pageSize=20;
    private LinearLayout llNoCollect;

}

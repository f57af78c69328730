/*
 * Lists the intelligent practice items for the class given by the classId extra, with
 * pull-to-refresh. initView creates the presenter, hooks the refresh gesture, starts with the
 * no-data image showing and the list hidden, and builds the adapter with an empty list.
 * getIntelligentPractice asks the presenter for the items. A non-empty reply replaces the
 * adapter's rows and shows the list, while an empty or null reply, an exception or a failed
 * request shows the no-data image. The fetch is started by pull-to-refresh, by loadData and by
 * onResume.
 */
package com.almelin.student.view.myclass;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.almelin.student.R;
import com.almelin.student.bean.IntelligentPracticeBean;
import com.almelin.student.other.adapter.IntelligentPracticeAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：我的班级--智能练习
 */

public class IntelligentPracticeActivity extends AppBaseActivity {

    private MyClassPresenter myClassPresenter;
    private String classId = "";
    private RecyclerView intelligentPracticeRecyclerView;
    private IntelligentPracticeAdapter intelligentPracticeAdapter;
    /**
     * Holds the last non-empty reply; an empty reply does not clear it, it only hides the list
     * while the adapter keeps the old rows.
     */
    private List<IntelligentPracticeBean> mintelligentPracticeBean;
    private SwipeRefreshLayout mSwipe;
    private ImageView mNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_practice);
    }

    @Override
    public void initView() {
        // Must exist before any fetch, since getIntelligentPractice calls it without a null check.
        myClassPresenter = new MyClassPresenter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            classId = bundle.getString("classId");
        }
        mSwipe = findViewById(R.id.refresh);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getIntelligentPractice();
            }
        });
        intelligentPracticeRecyclerView = findViewById(R.id.intelligent_practice_list);
        mNoData = findViewById(R.id.iv_no_data);
        // Empty state until the first successful non-empty response arrives.
        mNoData.setVisibility(View.VISIBLE);
        intelligentPracticeRecyclerView.setVisibility(View.GONE);

        initTitle("智能练习", "", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        // Comes after classId is read because the adapter is constructed with it.
        initRecyclerView();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        getIntelligentPractice();
    }


    /**
     * 获取智能练习
     */
    private void getIntelligentPractice() {
        myClassPresenter.getIntelligentPractice(classId, new DataListResponseCallback<IntelligentPracticeBean>() {
            @Override
            public void onResponseSuccess(List<IntelligentPracticeBean> data) {
                // Stops the refresh spinner for every reply, whether it has data or not.
                mSwipe.setRefreshing(false);
                try {
                    // Null and a zero-length list are handled the same way, by showing the no-data
                    // image.
                    if (data != null && data.size() > 0) {
                        mintelligentPracticeBean = data;
                        intelligentPracticeAdapter.setDatas(mintelligentPracticeBean);
                        intelligentPracticeAdapter.notifyDataSetChanged();    /**** 刷新适配器 ****/
                        mNoData.setVisibility(View.GONE);
                        intelligentPracticeRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mNoData.setVisibility(View.VISIBLE);
                        intelligentPracticeRecyclerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mNoData.setVisibility(View.VISIBLE);
                    intelligentPracticeRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponseFail(String errMsg) {
                mSwipe.setRefreshing(false);
                mNoData.setVisibility(View.VISIBLE);
                intelligentPracticeRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化数据显示
     */
    private void initRecyclerView() {
        try {
            // The adapter starts with an empty list so the RecyclerView has an adapter before the
            // first response arrives.
            mintelligentPracticeBean = new ArrayList<>();
            //声明RecyclerView线性布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setSmoothScrollbarEnabled(true);
            intelligentPracticeRecyclerView.setLayoutManager(manager);//给RecyclerView设置布局管理器
            // Tells RecyclerView that item changes do not alter its own size, which holds because
            // this layout sizes the list independently of its content.
            intelligentPracticeRecyclerView.setHasFixedSize(true);//给RecyclerView设置固定大小
            intelligentPracticeAdapter = new IntelligentPracticeAdapter(mContext, classId);
            intelligentPracticeAdapter.setDatas(mintelligentPracticeBean);
            intelligentPracticeRecyclerView.setAdapter(intelligentPracticeAdapter);//给RecyclerView设置适配器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the foreground, so changes made on the
        // practice screen show up here.
        getIntelligentPractice();
    }

    @Override
    public void initEventData() {
    }

    @Override
    public void bindEvent() {
    }

}

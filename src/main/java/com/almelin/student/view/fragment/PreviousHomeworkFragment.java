/*
 * Shows a class's earlier homework as groups that expand into their units, in a pull-to-refresh
 * list, and opens WorkBookSubjectActivity when a unit is tapped. afterSetLayoutId reads the
 * arguments set by newInstance. initView builds the list, the adapter and the refresh listener.
 * loadData asks MyClassPresenter for the class's work and appends the result. homeworkBeans is the
 * list given to HomeworkAdapter, and each change to it here is followed by notifyDataSetChanged.
 */
package com.almelin.student.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.almelin.student.R;
import com.almelin.student.bean.HomeworkBean;
import com.almelin.student.bean.UnitBean;
import com.almelin.student.other.adapter.HomeworkAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.workbook.WorkBookSubjectActivity;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.hgdendi.expandablerecycleradapter.ViewProducer;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment listing past homework for one class as expandable groups (HomeworkBean) with units
 * (UnitBean) as children. Each successful load appends to homeworkBeans, so onRefresh and
 * onLoadmore clear the list before reloading.
 */
public class PreviousHomeworkFragment extends BaseFragment {
    private List<HomeworkBean> homeworkBeans;
    private HomeworkAdapter previousHomeworkAdapter;
    private SpringView springView;
    private RecyclerView rvPreviousHomework;
    private MyClassPresenter myClassPresenter;

    private String classId = "";
    private String projectText = "";


    /**
     * Puts both values in the arguments Bundle under the same keys that afterSetLayoutId reads
     * back.
     */
    public static PreviousHomeworkFragment newInstance(String classId, String projectText) {
        PreviousHomeworkFragment fragment = new PreviousHomeworkFragment();
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("projectText", projectText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_previous_homework;
    }

    @Override
    public void afterSetLayoutId() {
        Bundle bundle = getArguments();

        // With no arguments, classId and projectText keep their empty-string defaults. If a Bundle
        // lacks one of the keys, getString returns null for it instead.
        if (bundle==null){
            return;
        }

        classId = bundle.getString("classId");
        projectText = bundle.getString("projectText");

    }

    @Override
    public void initView() {
        // The list must exist before initRecyclerView, because the adapter is built on it. From
        // then on it is only changed in place.
        homeworkBeans = new ArrayList<>();

        myClassPresenter = new MyClassPresenter();

        springView = mContentView.findViewById(R.id.springview);
        rvPreviousHomework = mContentView.findViewById(R.id.rv_previous_homework);

        initRecyclerView();

        /**
         * 一定在SpringView初始化后在Spring View初始化刷新头部和尾部
         */
        springView.setHeader(new AliHeader(mContext, false));
        // A pull-down refresh clears the groups and redraws before reloading, because loadData
        // only appends.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                homeworkBeans.clear();
                previousHomeworkAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onLoadmore() {
                // Load-more calls the same request with no page or offset, so the list is
                // cleared first and the full result set replaces the existing groups.
                homeworkBeans.clear();
                previousHomeworkAdapter.notifyDataSetChanged();
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvPreviousHomework.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that changes to the adapter's content do not change the view's own
        // size.
        rvPreviousHomework.setHasFixedSize(true);
        previousHomeworkAdapter = new HomeworkAdapter(homeworkBeans, 2);
        rvPreviousHomework.setAdapter(previousHomeworkAdapter);

        previousHomeworkAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<HomeworkBean, UnitBean>() {
            @Override
            public void onGroupClicked(HomeworkBean homeworkBean) {

            }

            @Override
            public void onChildClicked(HomeworkBean homeworkBean, UnitBean unitBean) {
                // The activity gets the tapped unit's work number, unit number and text, plus this
                // fragment's classId and projectText. The model extra is fixed at 2 here.
                Intent intent = new Intent(mContext, WorkBookSubjectActivity.class);
                intent.putExtra("workNo", unitBean.getWorkNo());
                intent.putExtra("unitNo", unitBean.getUnitNo());
                intent.putExtra("title", unitBean.getUnitText());
                intent.putExtra("classId",classId);
                intent.putExtra("model",2);
                intent.putExtra("projectText",projectText);
                startActivity(intent);
            }

            @Override
            public boolean onGroupLongClicked(HomeworkBean group) {
                return false;
            }

            @Override
            public boolean onInterceptGroupExpandEvent(HomeworkBean homeworkBean, boolean isExpand) {
                return true;
            }
        });

        // Gives the adapter its empty-state row, inflated from view_no_data. The bind step has
        // nothing to fill.
        previousHomeworkAdapter.setEmptyViewProducer(new ViewProducer() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_data,parent,false);
                return new DefaultEmptyViewHolder(emptyView);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder) {

            }
        });
    }

    @Override
    public void loadData() {
        // Both callbacks stop the SpringView refresh or load animation first, so it ends whether
        // the request succeeds or fails.
        myClassPresenter.getMyAfterWork(classId, new DataListResponseCallback<HomeworkBean>() {
            @Override
            public void onResponseSuccess(List<HomeworkBean> response) {
                springView.onFinishFreshAndLoad();
                if (response != null){
                    Log.w("@@@", "PreviousHomeworkFragment response = " + JSONArray.toJSONString(response));
                    // A null or empty response leaves the list as it was, which after a refresh or
                    // load-more means empty. A non-empty result is appended and every group is
                    // expanded, so all units show at once.
                    if (response.size()>0){
                        homeworkBeans.addAll(response);
                        previousHomeworkAdapter.notifyDataSetChanged();
                        previousHomeworkAdapter.expandAllGroup();
                    }
                }
            }

            @Override
            public void onResponseFail(String errorMsg) {
                springView.onFinishFreshAndLoad();
            }
        });
    }

    /**
     * Builds three groups that share one list of five identical units and appends them to
     * homeworkBeans without notifying the adapter.
     */
    private void testData() {
        List<UnitBean> unitBeans = new ArrayList<>();
        for (int j = 0; j < 5; j++) {
            UnitBean unitBean = new UnitBean();
            unitBean.setUnitNo("430729609");
            unitBean.setUnitText("第三单元");
            unitBean.setBookType("基础训练");
            unitBean.setBookTypeId("128909353");
            unitBean.setStatus("1");

            unitBeans.add(unitBean);
        }

        for (int i = 0; i < 3; i++) {
            HomeworkBean homeworkBean = new HomeworkBean("强化训练课后作业",
                    "2020-04-28",
                    "2020-04-29",
                    "1",
                    "完成下面的布置的各项作业，阅读课本内容，完成作业",
                    unitBeans);

            homeworkBeans.add(homeworkBean);
        }
    }

    @Override
    public void bindEvent() {


    }
}

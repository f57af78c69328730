/*
 * Lists one class's homework as expandable groups of units and opens the exercise screen for a
 * tapped unit. The class id and project text arrive as fragment arguments and are forwarded with
 * every request and launch. homeworkBeans is the adapter's backing list: fetchHomework refills it
 * in place and notifies the adapter, and it runs on every onResume and on pull-to-refresh. The
 * SpringView spinner is stopped on each response, success or failure.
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

public class TodayHomeworkFragment extends BaseFragment {

    private SpringView springView;
    private MyClassPresenter myClassPresenter;
    private RecyclerView rvTodayHomework;
    /**
     * Starts empty and stays so when the fragment has no arguments; getMyWork then receives the
     * empty string.
     */
    private String classId = "";

    private List<HomeworkBean> homeworkBeans;
    private HomeworkAdapter todayHomeworkAdapter;
    private String projectText = "";

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_today_homework;
    }


    @Override
    public void afterSetLayoutId() {
        // Without arguments, both fields keep their empty-string defaults.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        classId = bundle.getString("classId");
        projectText = bundle.getString("projectText");
    }

    /**
     * Stores both values in the arguments bundle, so Android keeps them with the fragment and
     * afterSetLayoutId reads them back.
     */
    public static TodayHomeworkFragment newInstance(String classId, String projectText) {
        TodayHomeworkFragment fragment = new TodayHomeworkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        bundle.putString("projectText", projectText);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        // The list must exist before initRecyclerView, which hands this same instance to the
        // adapter. Later fetches change its contents rather than replacing it.
        homeworkBeans = new ArrayList<>();
        myClassPresenter = new MyClassPresenter();

        springView = (SpringView) mContentView.findViewById(R.id.springview);
        rvTodayHomework = (RecyclerView) mContentView.findViewById(R.id.rv_today_homework);

        initRecyclerView();

        springView.setHeader(new AliHeader(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Clears the list, notifies the adapter and refetches. Because loadData is empty, a
                // load-more fetches nothing new, and its spinner keeps running until the next
                // response stops it.
                homeworkBeans.clear();
                todayHomeworkAdapter.notifyDataSetChanged();
                fetchHomework();
            }

            @Override
            public void onLoadmore() {
                loadData();
            }
        });

    }

    @Override
    public void bindEvent() {

    }

    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);

        rvTodayHomework.setLayoutManager(layoutManager);
        rvTodayHomework.setHasFixedSize(true);

        // The adapter shares homeworkBeans, so the view is updated by clearing or filling that
        // list and then calling notifyDataSetChanged.
        todayHomeworkAdapter = new HomeworkAdapter(homeworkBeans, 1);
        rvTodayHomework.setAdapter(todayHomeworkAdapter);

        todayHomeworkAdapter.setListener(new BaseExpandableRecyclerViewAdapter.ExpandableRecyclerViewOnClickListener<HomeworkBean, UnitBean>() {
            @Override
            public boolean onInterceptGroupExpandEvent(HomeworkBean homeworkBean, boolean b) {
                return true;
            }

            @Override
            public void onGroupClicked(HomeworkBean homeworkBean) {
            }

            @Override
            public boolean onGroupLongClicked(HomeworkBean homeworkBean) {
                return false;
            }

            @Override
            public void onChildClicked(HomeworkBean homeworkBean, UnitBean uniteBean) {

                // Opens the unit's exercises with model 2, forwarding classId and projectText so
                // the next screen keeps the same class context.
                Intent intent = new Intent(mContext, WorkBookSubjectActivity.class);
                intent.putExtra("workNo", uniteBean.getWorkNo());
                intent.putExtra("unitNo", uniteBean.getUnitNo());
                intent.putExtra("title", uniteBean.getUnitText());
                intent.putExtra("classId", classId);
                intent.putExtra("model", 2);
                intent.putExtra("projectText", projectText);
                startActivity(intent);

            }
        });

        // view_no_data is shown when homeworkBeans is empty, for example after a refresh clears it
        // and before a non-empty response arrives.
        todayHomeworkAdapter.setEmptyViewProducer(new ViewProducer() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_no_data, parent, false);
                return new DefaultEmptyViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder) {

            }
        });

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, so returning from an exercise screen reloads
        // the list.
        fetchHomework();
    }

    private void fetchHomework() {
        myClassPresenter.getMyWork(classId, new DataListResponseCallback<HomeworkBean>() {
            @Override
            public void onResponseSuccess(List<HomeworkBean> beans) {
                // Stopped before any other check, so a null or empty response still ends the
                // spinner.
                springView.onFinishFreshAndLoad();
                if (beans != null) {
                    Log.w("@@@", "PreviousHomeworkFragment response = " + JSONArray.toJSONString(beans));

                    // Only a non-empty response replaces the list; an empty one leaves the current
                    // groups. Example: with 5 groups shown, a resume that returns 0 keeps all 5. A
                    // refresh has already cleared them, so it shows the empty view instead.
                    if (beans.size() > 0) {
                        homeworkBeans.clear();
                        homeworkBeans.addAll(beans);
                        todayHomeworkAdapter.notifyDataSetChanged();
                        // Called after the notify, so every group, including new ones, opens with
                        // its units visible.
                        todayHomeworkAdapter.expandAllGroup();
                    }
                }
            }

            @Override
            public void onResponseFail(String msg) {
                springView.onFinishFreshAndLoad();
            }
        });
    }

}

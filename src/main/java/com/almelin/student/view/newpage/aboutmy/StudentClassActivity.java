/*
 * Lists the homework feedback rows of one class, page by page, for the "classId" passed in the
 * intent, with pull-to-refresh and load-more. loadData requests currentPage with pageSize rows
 * through getStudentHomeWork and appends the result to myClassBeans, the list the adapter was
 * given in initRecyclerView. Tapping a row's text_look view opens FeedBackImageDetailsActivity for
 * that row's homework.
 */
package com.almelin.student.view.newpage.aboutmy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.almelin.student.R;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.aboutmy.adapter.StudentDetailsBackAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.HomeWorkBean;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：家庭作业反馈-我的班级（学生）
 */
public class StudentClassActivity extends AppBaseActivity {
    /**
     * Null when the intent has no extras. It is passed to getStudentHomeWork as is.
     */
    String classId;
    private RecyclerView rvMyClass;
    private StudentDetailsBackAdapter myClassAdapter;
    /**
     * Homework rows shown by the adapter. loadData appends each page to it.
     */
    private List<HomeWorkBean> myClassBeans = new ArrayList<>();

    private SpringView springView;
    private MyClassPresenter myClassPresenter;
    private int currentPage = 1;
    private int pageSize = 10;
    private ImageView ivNoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentbackdetails_class);
    }

    @Override
    public void initView() {
        myClassPresenter = new MyClassPresenter();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            classId = b.getString("classId");
        }

        initTitle("家庭作业反馈（学生）", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
            }
        });

        springView = mContentView.findViewById(R.id.springview);
        rvMyClass = mContentView.findViewById(R.id.rv_my_class);
        ivNoData = mContentView.findViewById(R.id.iv_no_data);

        initRecyclerView();

        springView.setHeader(new AliHeader(mContext, false));
        springView.setFooter(new AliFooter(mContext, false));

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before page 1 is reloaded because loadData only appends.
                // Otherwise, rows would repeat after a refresh.
                myClassBeans.clear();
                myClassAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadData();
            }

            @Override
            public void onLoadmore() {
                // The page number is raised before the request. A failed request rolls it back.
                currentPage++;
                loadData();
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initEventData() {

    }

    /**
     * Initialize the recyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvMyClass.setLayoutManager(linearLayoutManager);
        rvMyClass.setHasFixedSize(true);

        myClassAdapter = new StudentDetailsBackAdapter(mContext);
        // The adapter holds this same list object, so rows appended in loadData become visible
        // after notifyDataSetChanged.
        myClassAdapter.setDatas(myClassBeans);
        rvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<HomeWorkBean>() {
            @Override
            public void onItemClick(View v, HomeWorkBean data, int position) {
                // Only clicks on the text_look view are handled. Other clicks in the row do
                // nothing.
                switch (v.getId()) {
                    case R.id.text_look:
                        Intent intent = new Intent(mContext, FeedBackImageDetailsActivity.class);
                        // The id is turned into a String by concatenation because
                        // FeedBackImageDetailsActivity reads the extra with getString, which
                        // returns null for a non-String value.
                        intent.putExtra("homeWorkId", myClassBeans.get(position).getId() + "");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        myClassPresenter.getStudentHomeWork(currentPage, pageSize, "", classId, new DataListResponseCallback<HomeWorkBean>() {
            @Override
            public void onResponseSuccess(List<HomeWorkBean> response) {
                // The pull animation is stopped before the response is examined, so it ends even
                // for a null response.
                springView.onFinishFreshAndLoad();
                if (response != null) {
                    Log.w("@@@", "response = " + JSONArray.toJSONString(response));
                    if (response.size() > 0) {
                        // A non-empty page is appended, so pull-up adds the next page.
                        myClassBeans.addAll(response);
                    }
                    // The no-data image is shown only when no rows have been collected across all
                    // pages.
                    if (myClassBeans.size() <= 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                        rvMyClass.setVisibility(View.GONE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                        rvMyClass.setVisibility(View.VISIBLE);

                        myClassAdapter.setDatas(myClassBeans);
                        myClassAdapter.notifyDataSetChanged();
                    }
                }
            }

            // A failure keeps the loaded list. The no-data image appears only if that list is empty.
            @Override
            public void onResponseFail(String message) {
                springView.onFinishFreshAndLoad();
                // Undoes the increment from onLoadmore. For example, if loading page 4 fails,
                // currentPage goes back to 3, so the next pull-up retries page 4.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (myClassBeans.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                    rvMyClass.setVisibility(View.GONE);
                }
            }
        });
    }
}

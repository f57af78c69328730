/*
 * Lists the classes returned by MyClassPresenter.getMyClass, a page at a time, inside a
 * pull-to-refresh SpringView, and opens a class's detail screen on tap. initView creates the
 * presenter, views and adapter and wires the SpringView: refresh clears the list and reloads page
 * 1, and load-more raises currentPage and loads the next page. loadData requests currentPage with
 * pageSize rows and appends the results to myClassBeans, the list the adapter shares. It then
 * switches between the list and the no-data image.
 */
package com.almelin.student.view.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.almelin.student.R;
import com.almelin.student.bean.MyClassBean;
import com.almelin.student.other.adapter.MyClassAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MyClassShowListActivity extends AppBaseActivity {
    private MyClassPresenter myClassPresenter;

    private SpringView springView;
    private RecyclerView rvMyClass;
    private ImageView ivNoData;
    /**
     * This is the same list instance given to the adapter in initRecyclerView. It is only cleared
     * and appended to, never replaced.
     */
    private List<MyClassBean> myClassBeans;
    private MyClassAdapter myClassAdapter;

    /**
     * Page numbers start at 1. Refresh resets the page to 1, load-more raises it, and a failed
     * request lowers it again unless it is already 1.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    public void loadData() {
        // Each call appends to the list; refresh clears the list first, while load-more keeps it.
        // Example: page 1 returns 10 rows and page 2 returns 4, so the list holds 14.
        myClassPresenter.getMyClass(currentPage, pageSize, new DataListResponseCallback<MyClassBean>() {

            @Override
            public void onResponseSuccess(List<MyClassBean> response) {
                // The refresh or load animation stops before any check, so a null response still
                // ends it.
                springView.onFinishFreshAndLoad();
                // A null response leaves the list and the visibility of the image and list
                // unchanged.
                if (null == response) return;
                Log.w("@@@", "response = " + JSONArray.toJSONString(response));
                if (response.size() > 0) {
                    myClassBeans.addAll(response);
                }
                // An empty page after earlier pages keeps the earlier rows visible. Only a list
                // with no rows at all shows the no-data image.
                if (myClassBeans.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                    rvMyClass.setVisibility(View.GONE);
                } else {
                    ivNoData.setVisibility(View.GONE);
                    rvMyClass.setVisibility(View.VISIBLE);
                    // The adapter already holds this list, so notifyDataSetChanged is what redraws
                    // the appended rows.
                    myClassAdapter.setDatas(myClassBeans);
                    myClassAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String errorCode) {
                springView.onFinishFreshAndLoad();
                // Undoes the increment made by onLoadmore; for example, a failed request for page
                // 3 sets currentPage back to 2.
                if (currentPage > 1) {
                    currentPage--;
                }
                // A failure shows the empty image only when nothing has been loaded; rows from
                // earlier pages stay shown.
                if (myClassBeans.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                    rvMyClass.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class);
    }


    @Override
    public void initView() {
        // The presenter is created here, so loadData can only run after initView.
        myClassPresenter = new MyClassPresenter();
        // The right title button has no label and only runs the base handler.
        initTitle("我的班级", "", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
            }
        });
        springView = (SpringView) mContentView.findViewById(R.id.springview);
        rvMyClass = (RecyclerView) mContentView.findViewById(R.id.rv_my_class);
        ivNoData = (ImageView) mContentView.findViewById(R.id.iv_no_data);

        initRecyclerView();

        springView.setHeader(new AliHeader(mContext, false));
        springView.setFooter(new AliFooter(mContext, false));

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request is made. If that request then fails, the
                // list is empty and onResponseFail shows the no-data image.
                myClassBeans.clear();
                currentPage = 1;
                loadData();
            }

            @Override
            public void onLoadmore() {
                // The page number goes up before the request; a failed request steps it back, so
                // the next load-more asks for that page again.
                currentPage++;
                loadData();
            }
        });
    }

    /**
     * Must run after rvMyClass is found, and before any load, because it creates the list that
     * loadData appends to.
     */
    private void initRecyclerView() {
        myClassBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvMyClass.setLayoutManager(linearLayoutManager);
        rvMyClass.setHasFixedSize(true);

        myClassAdapter = new MyClassAdapter(mContext);
        myClassAdapter.setDatas(myClassBeans);
        rvMyClass.setAdapter(myClassAdapter);

        myClassAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<MyClassBean>() {
            @Override
            public void onItemClick(View view, MyClassBean data, int position) {
                // These extra keys must match the ones read in
                // MyClassShowInfoListActivity.onCreate.
                Intent intent = new Intent(mContext, MyClassShowInfoListActivity.class);// 点击了班级
                intent.putExtra("classId",data.getClassId());
                intent.putExtra("projectText",data.getProjectText());
                intent.putExtra("gradeText",data.getGradeText());
                intent.putExtra("classNameText",data.getClassName());
                startActivity(intent);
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

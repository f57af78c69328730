/*
 * Lists the teachers the user has collected, page by page, in a pull-up-to-load list. currentPage
 * and the teachers list are shared by the load-more listener, the unfavourite callback and
 * onLoadOrderList. Load-more raises the page and the request appends results, while a failure
 * moves the page back. Tapping a row opens the teacher's introduction, and a long press confirms
 * removal, clears the list and reloads from page one.
 */
package com.almelin.student.view.about_my;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.bean.Teacher;
import com.almelin.student.other.adapter.order.CollectTeacherListRVAdapter;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.adapter.order.RecycleViewDivider;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.CollectTeacherPresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.TeacherIntroduceActivity;
import com.almelin.student.view.iview.IDialogTwoView;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends AppBaseActivity {

    private SpringView springView;
    private RecyclerView recyclerView;
    /**
     * Rows from every page loaded so far; adapter positions index straight into it.
     */
    private List<Teacher> teachers = new ArrayList<>();
    private CollectTeacherListRVAdapter collectTeacherListRVAdapter;
    /**
     * 1-based page number of the most recently requested page.
     */
    private int currentPage = 1;
    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;
    private CollectTeacherPresenter teacherPresenter;
    private LinearLayout llNoCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    public void initView() {
        teacherPresenter = new CollectTeacherPresenter();

        initTitle("课程收藏");

        llNoCollect = (LinearLayout) findViewById(R.id.ll_no_collect);
        springView = (SpringView) findViewById(R.id.springview);
        recyclerView = (RecyclerView)findViewById(R.id.recycle);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        collectTeacherListRVAdapter = new CollectTeacherListRVAdapter(this);
        // The adapter is given this list; the activity later appends to or clears it and then
        // notifies the adapter.
        collectTeacherListRVAdapter.setList(teachers);
        collectTeacherListRVAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object value, int position) {
                Bundle bundle = new Bundle();
                // The stored user number is decoded with decode3Des before being passed on as
                // "teacherId".
                bundle.putString("teacherId", TripesDesUtils.decode3Des(teachers.get(position).getUserNo()));
                launcher(TeacherIntroduceActivity.class, bundle);
            }
            @Override
            public void onItemLongClick(View view, final int position) {
                showDialog("确认取消收藏该老师", "取消", "确认", new IDialogTwoView() {

                    @Override
                    public void onSure() {
                        // The teacher is looked up by the position captured at the long press,
                        // when the user confirms.
                        Teacher teacher = teachers.get(position);
                        teacherPresenter.delCollectTeacher(TripesDesUtils.decode3Des(teacher.getUserNo()), new DataResponseCallback<Object>() {
                            @Override
                            public void onResponseSuccess(Object o) {
                                // 从第一页重新加载，避免重复追加
                                currentPage = 1;
                                // Clearing and notifying first leaves the list empty, so the
                                // reloaded first page is inserted from position 0.
                                teachers.clear();
                                collectTeacherListRVAdapter.notifyDataSetChanged();
                                onLoadOrderList();
                            }

                            @Override
                            public void onResponseFail(String message) {
                                showToast(message);
                            }
                        });
                    }
                    @Override
                    public void cancel() {

                    }
                });
            }
        });
        recyclerView.setAdapter(collectTeacherListRVAdapter);
        // Only a footer is set. Pull-down refresh just closes its indicator after one second
        // without requesting data.
        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                    }
                }, 1000L);
            }

            @Override
            public void onLoadmore() {
                // The page number goes up before the request; a failed load moves it back, so the
                // next load-more asks for that page again.
                currentPage++;
                onLoadOrderList();
            }
        });
    }

    @Override
    public void initEventData() {

    }

    @Override
    public void loadData() {
        onLoadOrderList();
    }

    /**
     * Requests the page in currentPage with pageSize rows. Success appends the rows; failure shows
     * the message and steps the page back.
     */
    private void onLoadOrderList() {
        teacherPresenter.getCollectTeacherList(String.valueOf(currentPage), String.valueOf(pageSize), new DataListResponseCallback<Teacher>() {

            @Override
            public void onResponseFail(String errorMessage) {
                showToast(errorMessage);
                // On failure the empty view appears only if the first page failed with nothing
                // loaded.
                if (currentPage == 1 && teachers.size() == 0){
                    llNoCollect.setVisibility(View.VISIBLE);
                }
                // Example: load-more moves the page from 1 to 2; if that request fails the page
                // returns to 1. Page 1 itself is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();
            }
            @Override
            public void onResponseSuccess(List<Teacher> response) {
                // The empty view is shown only when the first page returns nothing. Example: page
                // 3 returning an empty list hides it and appends nothing.
                if (currentPage == 1 && (response == null || response.size() == 0)){
                    llNoCollect.setVisibility(View.VISIBLE);
                }else {
                    llNoCollect.setVisibility(View.GONE);
                }
                if (response != null) {
                    // Example: with 20 rows shown and 20 new ones, the inserted range starts at 20
                    // and covers positions 20 to 39.
                    int start = teachers.size();
                    teachers.addAll(response);
                    // All added rows are reported as one inserted range.
                    collectTeacherListRVAdapter.notifyItemRangeInserted(start, response.size());
                }
                springView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void bindEvent() {

    }
}

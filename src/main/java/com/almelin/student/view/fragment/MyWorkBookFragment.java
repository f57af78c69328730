/*
 * Shows the user's workbooks as a paged list, ten per request, fetched through WorkBookPresenter;
 * tapping an item opens WorkBookUnitsActivity. currentPage is shared between the pull handlers and
 * the loadInit callback: page 1 replaces the list, later pages are appended, and a failed request
 * steps back one page. The list reloads from page 1 on every resume, and also when the fragment
 * becomes visible once loadData has set isFlag. bindEvent registers the fragment with
 * InterfaceManager and onDetach clears that registration; onLoadData runs loadData.
 */
package com.almelin.student.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.other.adapter.MyWorkBookAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.manager.InterfaceManager;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.view.workbook.WorkBookUnitsActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作业本
 */
public class MyWorkBookFragment extends BaseFragment implements InterfaceManager.OnLoadDataListener {

    private SpringView springView;
    private RecyclerView rvMyWorkBook;
    private List<WorkBookBean> workBookBeans;
    private MyWorkBookAdapter workBookAdapter;
    /**
     * Stays false until loadData runs, and only then does becoming visible trigger a reload.
     */
    private boolean isFlag = false;
    private ImageView ivNoData;
    private WorkBookPresenter workBookPresenter;
    /**
     * A 1-based page index sent with each request. Load-more raises it, a failure lowers it, and
     * refresh, resume and visibility set it back to 1.
     */
    private int currentPage = 1;
    /**
     * The number of items asked for per page.
     */
    private int pageSize = 10;

    public static MyWorkBookFragment newInstance() {
        MyWorkBookFragment fragment = new MyWorkBookFragment();
        return fragment;
    }

    @Override
    public void afterSetLayoutId() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_my_work_book;
    }

    @Override
    public void initView() {
        workBookPresenter = new WorkBookPresenter();
        springView = (SpringView) mContentView.findViewById(R.id.springview);
        rvMyWorkBook = (RecyclerView) mContentView.findViewById(R.id.rv_my_work_book);
        ivNoData = (ImageView) mContentView.findViewById(R.id.iv_no_data);
        initRecyclerView();

        springView.setHeader(new AliHeader(mContext, false));
        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared at once so the view is empty while page 1 is being fetched.
                workBookBeans.clear();
                workBookAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadInit();
            }

            @Override
            public void onLoadmore() {
                // The page number goes up and loadInit appends the next page to the list.
                ++currentPage;
                loadInit();
            }
        });
    }


    private void initRecyclerView() {
        // The list is created here and given to the adapter, and loadInit fills that same list.
        workBookBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvMyWorkBook.setLayoutManager(layoutManager);
        rvMyWorkBook.setHasFixedSize(true);
        workBookAdapter = new MyWorkBookAdapter(mContext);
        workBookAdapter.setDatas(workBookBeans);
        rvMyWorkBook.setAdapter(workBookAdapter);
        workBookAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<WorkBookBean>() {
            @Override
            public void onItemClick(View view, WorkBookBean workBookBean, int i) {
                // The selected item's id is passed as "bookNo" along with its title and
                // projectText. The type extra is always 2 when the activity is opened from this
                // list.
                Intent intent = new Intent(mContext, WorkBookUnitsActivity.class);
                intent.putExtra("bookNo", workBookBean.getId());
                intent.putExtra("title", workBookBean.getTitle());
                intent.putExtra("projectText", workBookBean.getProjectText());
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility reloads only after loadData has run. Becoming visible before that does
        // nothing, and onResume still loads the data.
        if (isVisibleToUser && isFlag){
            currentPage = 1;
            loadInit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume fetches page 1 again. The callback clears the list for page 1, so returning
        // from the units screen shows the list fresh from the first page.
        currentPage = 1;
        loadInit();
    }

    @Override
    public void bindEvent() {
        // Registers this fragment for onLoadData calls, and onDetach removes the registration by
        // passing null.
        InterfaceManager.getInstance().setOnLoadDataListener(this);
    }

    @Override
    public void loadData() {
        // Only sets isFlag. The actual fetch is in loadInit, which runs on resume, on pull, or when
        // the page becomes visible.
        isFlag = true;
    }

    private void loadInit() {
        workBookPresenter.getMyWorkBook(currentPage, pageSize, new DataListResponseCallback<WorkBookBean>() {
            @Override
            public void onResponseSuccess(List<WorkBookBean> response) {
                springView.onFinishFreshAndLoad();
                // A null response finishes the refresh animation and leaves both the list and
                // currentPage unchanged.
                if (response == null) return;
                // The first page replaces the list; later pages are appended.
                if (currentPage == 1) workBookBeans.clear();
                if (response.size() > 0) {
                    workBookBeans.addAll(response);
                }
                // This check runs after the append, so the no-data image appears only when no page
                // has produced any items.
                if (workBookBeans.size() <= 0) {
                    ivNoData.setVisibility(View.VISIBLE);
                    rvMyWorkBook.setVisibility(View.GONE);
                }else {
                    ivNoData.setVisibility(View.GONE);
                    rvMyWorkBook.setVisibility(View.VISIBLE);
                    workBookAdapter.setDatas(workBookBeans);
                    workBookAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String errorMsg) {
                springView.onFinishFreshAndLoad();
                // Undoes the load-more increment so that the next load-more asks for the same page
                // again. For example, if page 3 fails, currentPage goes back to 2 and the next
                // pull requests 3. Page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                // A failure hides the list even when earlier pages are already in it.
                ivNoData.setVisibility(View.VISIBLE);
                rvMyWorkBook.setVisibility(View.GONE);
            }
        });
    }

    private void testData() {
        workBookBeans.clear();
        for (int i = 0; i < 30; i++) {
            WorkBookBean workBookBean = new WorkBookBean();
            workBookBean.setWorkBookNo("3719871");
            workBookBean.setStepStatus("0");
            workBookBean.setId("1029109");
            workBookBean.setTitle("乐学速记单词专练" + (i + 1));
            workBookBean.setGradeText("三年级（上）");
            workBookBean.setProjectText("英语");
            workBookBean.setEditionText("苏教版");
            workBookBeans.add(workBookBean);
        }
        workBookAdapter.setDatas(workBookBeans);
        workBookAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener that bindEvent registered.
        InterfaceManager.getInstance().setOnLoadDataListener(null);
    }

    @Override
    public void onLoadData() {
        // This only sets isFlag through loadData; no request is sent from here.
        loadData();
    }
}

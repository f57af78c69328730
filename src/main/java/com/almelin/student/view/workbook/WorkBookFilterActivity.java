/*
 * Shows a paged list of workbooks matching a grade, subject and edition read from the launching
 * intent, and lets the user open one or add it to their own workbooks. initView creates the views,
 * the adapter and the presenter, and initEventData fills the three filter fields. loadData and
 * each pull-up load-more request one page through loadWorkBooks. That request needs the presenter
 * and views that initView creates. Page 1 replaces the shown list and later pages are appended to
 * it. Adding a workbook, whether it succeeds or fails, reloads the list from page 1.
 */
package com.almelin.student.view.workbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.WorkBookFilterAdapter;
import com.almelin.student.other.manager.InterfaceManager;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.ToastUtils;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class WorkBookFilterActivity extends AppBaseActivity {

    private List<WorkBookBean> workBookBeanList = new ArrayList<>();
    private WorkBookFilterAdapter workBookFilterAdapter;

    private RecyclerView iv_list;
    private ImageView iv_no_data;
    private SpringView springView;
    private WorkBookPresenter workBookPresenter;
    /**
     * One-based page number sent with each request. Load-more raises it, a filter change or an add
     * resets it to 1, and a failed request lowers it again.
     */
    private Integer currentPageIndex = 1;
    private Integer pageSize = 10;

    /**
     * Hash of the filter key used by the last query. It is static, so all instances of this
     * activity share it and it outlives any one screen. It starts at 0.
     */
    private static Integer QueryParamsHashCode = 0;

    /*年级id*/
    private Integer gradeId = -1;
    /*学科*/
    private Integer projectType = -1;
    /*版本 id*/
    private Integer projectEdition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_book_filter);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        findViewById(R.id.tv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher(WorkBookErrorActivity.class);
            }
        });

        iv_list = (RecyclerView) findViewById(R.id.iv_list);
        springView = (SpringView) findViewById(R.id.springview);
        iv_no_data = (ImageView) findViewById(R.id.iv_no_data);
        initRecyclerView();
        workBookPresenter = new WorkBookPresenter();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initEventData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, all three filter values keep their -1 defaults.
        if (bundle == null) {
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so a bundle that lacks one of these keys
        // sends 0 for it rather than -1.
        gradeId = bundle.getInt("grade_id");
        projectType = bundle.getInt("project_type");
        projectEdition = bundle.getInt("project_edition");
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        iv_list.setLayoutManager(layoutManager);
        iv_list.setNestedScrollingEnabled(false);
        workBookFilterAdapter = new WorkBookFilterAdapter(mContext);
        workBookFilterAdapter.setDatas(workBookBeanList);
        workBookFilterAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<WorkBookBean>() {
            @Override
            public void onItemClick(View view, WorkBookBean workBookBean, int position) {
                // Taps that ConClickUtil.isFastClick() flags are ignored and open nothing.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                // Opens the unit screen for the tapped book, passing its id as "bookNo", its
                // title, and a type fixed at 1.
                Intent intent = new Intent(mContext, WorkBookUnitsActivity.class);
                intent.putExtra("bookNo", workBookBean.getId());
                intent.putExtra("title", workBookBean.getTitle());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        workBookFilterAdapter.setOnAddWorkBookListener(new WorkBookFilterAdapter.OnAddWorkBookListener() {
            @Override
            public void onAdd(View view, WorkBookBean workBookBean, int position) {
                // Only a stepStatus of exactly "0" sends the add request. Any other value,
                // including null, shows the toast that the workbook already exists.
                if ("0".equals(workBookBean.getStepStatus())) {
                    addWorkBook(workBookBean.getId());
                } else {
                    ToastUtils.makeText(mContext, "练习册已经存在，请勿重新添加", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_list.setAdapter(workBookFilterAdapter);
        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // The page is raised before the request is sent, and onResponseFail lowers it
                // again if the request fails.
                currentPageIndex += 1;
                loadWorkBooks();
            }
        });
    }

    @Override
    public void loadData() {
        loadWorkBooks();
    }

    /**
     * 加载练习册
     */
    private void loadWorkBooks() {
        showProgressDialog("请稍后...");
        // The filter values are joined as text. For example, grade 3, subject 2 and edition 1 give
        // "321", and the defaults give "-1-1-1".
        String key = "" + gradeId + projectType + projectEdition;
        Integer hashCode = key.hashCode();
        // A hash that differs from the last queried one restarts paging at page 1. With the same
        // filter, the current page is kept, so load-more continues from it.
        if (!hashCode.equals(QueryParamsHashCode)) {
            currentPageIndex = 1;
            QueryParamsHashCode = hashCode;
        }
        workBookPresenter.getWorkBooks(gradeId, projectType, projectEdition, currentPageIndex, pageSize, new DataListResponseCallback<WorkBookBean>() {
            @Override
            public void onResponseSuccess(List<WorkBookBean> workBookBeans) {
                // Both the progress dialog and the SpringView footer are ended on success and on
                // failure, so neither stays on screen.
                cancelProgressDialog();
                springView.onFinishFreshAndLoad();
                // The adapter list is cleared before page 1, so a later page is added to the
                // pages before it.
                if (currentPageIndex == 1) {
                    workBookBeanList.clear();
                }
                // A null page leaves the list, the adapter and the visibility of both views as
                // they were.
                if (workBookBeans != null) {
                    // The no-data image shows and the list hides only when no page has any item.
                    if (workBookBeanList.size() + workBookBeans.size() <= 0) {
                        iv_no_data.setVisibility(View.VISIBLE);
                        iv_list.setVisibility(View.INVISIBLE);
                    } else {
                        iv_no_data.setVisibility(View.INVISIBLE);
                        iv_list.setVisibility(View.VISIBLE);
                    }
                    workBookBeanList.addAll(workBookBeans);
                    workBookFilterAdapter.notifyItemChanged(workBookBeanList.size());
                    workBookFilterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                springView.onFinishFreshAndLoad();
                // Rolling back means the next load-more asks for the same page again. Page 1 is
                // never lowered, so the index stays at least 1.
                if (currentPageIndex > 1) {
                    currentPageIndex -= 1;
                }
                showToast(msg);
            }

        });
    }

    /**
     * 添加练习册
     */
    private void addWorkBook(String tid) {
        // Sends the add request for the given book id and refreshes the list from page 1 whatever
        // the result, so each row's stepStatus can reflect the add.
        workBookPresenter.getIntoMyWorkBook(tid, new DataResponseCallback<Object>() {
            @Override
            public void onResponseSuccess(Object o) {
                ToastUtils.makeText(mContext, "添加练习册成功", Toast.LENGTH_SHORT).show();
                // Setting page 1 makes the success callback clear the list, so the reload replaces
                // the rows instead of appending to them.
                currentPageIndex = 1;
                loadWorkBooks();
                // After a successful add, the shared InterfaceManager listener's onLoadData is
                // called, but only when a listener is set.
                if (InterfaceManager.getInstance().mOnLoadDataListener != null) {
                    InterfaceManager.getInstance().mOnLoadDataListener.onLoadData();
                }
            }

            @Override
            public void onResponseFail(String msg) {
                // A failed add also reloads page 1, with no toast of its own.
                currentPageIndex = 1;
                loadWorkBooks();
            }
        });
    }

    /**
     * 测试数据
     */
    private void testData() {
        // Replaces the list with 30 local entries that share one id and step status "0" and differ
        // only in the number ending their titles. It then hands the list to the adapter.
        workBookBeanList.clear();
        for (int i = 0; i < 30; i++) {
            WorkBookBean workBook = new WorkBookBean();
            workBook.setWorkBookNo("3719871");
            workBook.setStepStatus("0");
            workBook.setId("1029109");
            workBook.setTitle("乐学速记单词专练" + (i + 1));
            workBook.setGradeText("三年级（上）");
            workBook.setProjectText("英语");
            workBook.setEditionText("苏教版");
            workBookBeanList.add(workBook);
        }
        workBookFilterAdapter.setDatas(workBookBeanList);
        workBookFilterAdapter.notifyDataSetChanged();
    }


}

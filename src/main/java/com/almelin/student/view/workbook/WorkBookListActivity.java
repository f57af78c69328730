/*
 * Shows a paged list of workbooks filtered by grade, subject type and edition. initView wires the
 * views and listeners and takes the starting grade from the stored user; loadData fills the three
 * filter option lists from AppGlobalCache or, when a cached list is empty, from the server,
 * caching each non-empty reply for a day. Tapping a filter label opens one shared drop-down that
 * writes the chosen id into gradeId, projectType or projectEdition. The filter button restarts at
 * page 1 and calls loadWorkBooks, load-more advances the page, and loadWorkBooks falls back to
 * page 1 whenever the filter combination changed. Tapping a workbook opens WorkBookUnitsActivity
 * for it.
 */
package com.almelin.student.view.workbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.ProjectEditionBean;
import com.almelin.student.bean.ProjectTypeBean;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.adapter.SimpleListAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.adapter.WorkBookListAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.easy_popup_window.EasyPopup;
import com.almelin.student.presenter.FreeVideoPresenter;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.presenter.WorkBookPresenter;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkBookListActivity extends AppBaseActivity implements View.OnClickListener {
    private AppGlobalCache appGlobalCache;
    private TextView tv_grade = null;
    private TextView tv_project_type = null;
    private TextView tv_project_edition = null;
    /**
     * Current filter ids sent with each workbook query; projectType and projectEdition stay null
     * until chosen, and picking the no-limit entry sets -1.
     */
    private Integer gradeId = null;
    private Integer projectType = null;
    private Integer projectEdition = null;
    private HomeCoursePresenter homeCoursePresenter = null;
    private WorkBookPresenter workBookPresenter = null;
    private FreeVideoPresenter freeVideoPresenter = null;
    private RecyclerView iv_list = null;
    private SpringView springView = null;
    private ImageView iv_no_data = null;
    private UserBean userBean = null;
    private WorkBookListAdapter workBookListAdapter = null;
    private EasyPopup instrumentDialog = null;
    /**
     * Option lists for the three drop-downs; they stay empty until loadData fills them, and
     * showListPopDialog does nothing while a list is empty.
     */
    private List<SimpleListAdapter.ListItemBean> gradeList = new ArrayList();
    private List<SimpleListAdapter.ListItemBean> projectTypeList = new ArrayList();
    private List<SimpleListAdapter.ListItemBean> projectEditionList = new ArrayList();
    private SimpleListAdapter simpleListAdapter = null;
    /**
     * One-based page number of the next workbook request; onLoadmore raises it, a failed later
     * page lowers it again.
     */
    private Integer currentPageIndex = 1;
    private Integer pageSize = 10;
    /**
     * Hash of the filter combination last queried; being static, it is shared by every instance of
     * this activity in the process and starts at 0.
     */
    private static Integer QueryParamsHashCode = 0;
    /**
     * Backing list handed to the adapter in initView; loadWorkBooks clears or extends it and then
     * notifies the adapter.
     */
    private List<WorkBookBean> workBookBeanList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workbook);
    }

    @Override
    public void initView() {
        this.appGlobalCache = AppGlobalCache.getInstance();
        this.homeCoursePresenter = new HomeCoursePresenter();
        this.freeVideoPresenter = new FreeVideoPresenter();
        this.workBookPresenter = new WorkBookPresenter();
        this.userBean = UserInfoNewUtil.getUserInfo(this);
        // The logged-in user's grade level is the starting grade filter; its text is put into
        // tv_grade further down.
        this.gradeId = Integer.valueOf(this.userBean.getGradeLevel());
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkBookListActivity.this.finishActivity();
            }
        });
        this.tv_grade = (TextView) findViewById(R.id.tv_grade);
        this.tv_grade.setOnClickListener(this);
        this.tv_project_type = (TextView) findViewById(R.id.tv_project_type);
        this.tv_project_type.setOnClickListener(this);
        this.tv_project_edition = (TextView) findViewById(R.id.tv_project_edition);
        this.tv_project_edition.setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing the filter button always asks for the first page, so a new search never
                // continues from an old page count.
                WorkBookListActivity.this.currentPageIndex = 1;
                WorkBookListActivity.this.loadWorkBooks();
            }
        });
        findViewById(R.id.tv_mistake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WorkBookListActivity.this, WorkBookErrorActivity.class);
                WorkBookListActivity.this.startActivity(intent);
            }
        });
        this.iv_list = (RecyclerView) findViewById(R.id.iv_list);
        this.springView = (SpringView) findViewById(R.id.springview);
        this.iv_no_data = (ImageView) findViewById(R.id.iv_no_data);
        this.tv_grade.setText(this.userBean.getGradeLevelText());
        this.workBookListAdapter = new WorkBookListAdapter(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        LinearLayoutManager workBookListManager = new LinearLayoutManager(this.mContext, 1, false);
        this.iv_list.setLayoutManager(workBookListManager);
        this.iv_list.setNestedScrollingEnabled(false);
        this.workBookListAdapter.setDatas(this.workBookBeanList);
        this.workBookListAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<WorkBookBean>() {
            @Override
            public void onItemClick(View itemView, WorkBookBean data, int position) {
                // Taps that ConClickUtil.isFastClick reports are dropped, so repeated taps do not
                // open the units screen several times.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(WorkBookListActivity.this, WorkBookUnitsActivity.class);
                // The units screen receives the workbook's id under bookNo and its title under
                // title.
                intent.putExtra("bookNo", data.getId());
                intent.putExtra("title", data.getTitle());
                WorkBookListActivity.this.startActivity(intent);
            }
        });
        this.iv_list.setAdapter(this.workBookListAdapter);
        // Only a footer is set and onRefresh is empty, so pulling down reloads nothing; only
        // pulling up at the end loads more.
        this.springView.setFooter(new AliFooter(this.mContext, false));
        this.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // Asks for the next page; loadWorkBooks may still reset it to 1 if the filters
                // changed since the last query.
                WorkBookListActivity.this.currentPageIndex++;
                WorkBookListActivity.this.loadWorkBooks();
            }
        });
    }

    @Override
    public void loadData() {
        // Each of the three lists follows the same pattern: use the cached list if it has entries,
        // otherwise request it. Server replies arrive in callbacks, so a list is only filled once
        // its reply comes back.
        List<GradeBean> tempGradeList = this.appGlobalCache.getGradeList(this);
        if (tempGradeList == null || tempGradeList.size() <= 0) {
            this.homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {
                @Override
                public void onResponseSuccess(GradeClassBean gradeClassBean) {
                    // 年级列表按小学、初中、高中分组返回，这里合成一个列表
                    List<GradeBean> responseList = new ArrayList<>();
                    // Grades come back in three groups; they are merged in that fixed order and a
                    // null group is skipped.
                    for (List<GradeBean> group : Arrays.asList(gradeClassBean.getSmall(), gradeClassBean.getHalf(), gradeClassBean.getHigh())) {
                        if (group != null) {
                            responseList.addAll(group);
                        }
                    }
                    // The merged list is never null here, so only an empty result stops the
                    // method, leaving gradeList empty and nothing cached.
                    if (responseList == null || responseList.size() <= 0) {
                        return;
                    }
                    // Caching the merged list means the next loadData finds it through
                    // getGradeList and skips the request.
                    WorkBookListActivity.this.appGlobalCache.saveGradeList(WorkBookListActivity.this, responseList, AppGlobalCache.Time_OneDay);
                    WorkBookListActivity.this.gradeList = WorkBookListActivity.this.transferGradeData(responseList);
                }

                // A failed request leaves gradeList empty, so the grade drop-down will not open.
                @Override
                public void onResponseFail(String errorMessage) {
                }
            });
        } else {
            // The cached path converts at once, so the option list is ready before any popup can
            // open.
            this.gradeList = transferGradeData(tempGradeList);
        }
        List<ProjectTypeBean> tempProjectTypeList = this.appGlobalCache.getProjectTypeList(this);
        if (tempProjectTypeList == null || tempProjectTypeList.size() <= 0) {
            this.freeVideoPresenter.getProjectTypeList(new DataListResponseCallback<ProjectTypeBean>() {
                @Override
                public void onResponseSuccess(List<ProjectTypeBean> responseList) {
                    if (responseList == null || responseList.size() <= 0) {
                        return;
                    }
                    // Same as grades: a non-empty reply is cached for a day and then converted to
                    // option items.
                    WorkBookListActivity.this.appGlobalCache.saveProjectTypeList(WorkBookListActivity.this, responseList, AppGlobalCache.Time_OneDay);
                    WorkBookListActivity.this.projectTypeList = WorkBookListActivity.this.transferProjectTypeData(responseList);
                }

                @Override
                public void onResponseFail(String errorMessage) {
                }
            });
        } else {
            this.projectTypeList = transferProjectTypeData(tempProjectTypeList);
        }
        List<ProjectEditionBean> tempProjectEditionList = this.appGlobalCache.getProjectEditionList(this);
        if (tempProjectEditionList == null || tempProjectEditionList.size() <= 0) {
            this.freeVideoPresenter.getProjectEditionList(new DataListResponseCallback<ProjectEditionBean>() {
                @Override
                public void onResponseSuccess(List<ProjectEditionBean> responseList) {
                    // Like the two lists above, a null or empty reply is neither cached nor
                    // converted.
                    if (responseList == null || responseList.size() <= 0) {
                        return;
                    }
                    WorkBookListActivity.this.appGlobalCache.saveProjectEditionList(WorkBookListActivity.this, responseList, AppGlobalCache.Time_OneDay);
                    WorkBookListActivity.this.projectEditionList = WorkBookListActivity.this.transferProjectEditionData(responseList);
                }

                @Override
                public void onResponseFail(String errorMessage) {
                }
            });
        } else {
            // Cached editions are converted straight away, as for the two lists above.
            this.projectEditionList = transferProjectEditionData(tempProjectEditionList);
        }
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initEventData() {
    }

    private void loadWorkBooks() {
        // The progress dialog is dismissed in both callbacks below.
        showProgressDialog("请稍后...");
        // The key is the three ids joined as text, for example gradeId 3, projectType -1 and
        // projectEdition null give "3-1null". When its hash differs from the stored one the page
        // goes back to 1 and the new hash is stored, so pulling up after a filter change still
        // fetches the first page.
        if (!Integer.valueOf(("" + this.gradeId + this.projectType + this.projectEdition).hashCode()).equals(QueryParamsHashCode)) {
            this.currentPageIndex = 1;
            QueryParamsHashCode = ("" + this.gradeId + this.projectType + this.projectEdition).hashCode();
        }
        // Null filter ids are passed on as they are, together with the page number and the page
        // size of 10.
        this.workBookPresenter.getWorkBooks(this.gradeId, this.projectType, this.projectEdition, this.currentPageIndex, this.pageSize, new DataListResponseCallback<WorkBookBean>() {
            @Override
            public void onResponseSuccess(List<WorkBookBean> responseList) {
                // The dialog and the footer animation are finished before the reply is checked, so
                // they stop even when the reply is null.
                WorkBookListActivity.this.cancelProgressDialog();
                WorkBookListActivity.this.springView.onFinishFreshAndLoad();
                // A null reply leaves the shown list and its visibility unchanged.
                if (responseList != null) {
                    // The first page replaces the shown list; later pages are appended to it.
                    if (WorkBookListActivity.this.currentPageIndex.intValue() == 1) {
                        WorkBookListActivity.this.workBookBeanList.clear();
                    }
                    WorkBookListActivity.this.workBookBeanList.addAll(responseList);
                    // The check runs on the combined list, so an empty later page keeps the
                    // earlier rows visible; only an empty first page shows the no-data image.
                    if (WorkBookListActivity.this.workBookBeanList.size() <= 0) {
                        // An empty list shows the no-data image in place of the list.
                        WorkBookListActivity.this.iv_no_data.setVisibility(View.VISIBLE);
                        WorkBookListActivity.this.iv_list.setVisibility(View.INVISIBLE);
                    } else {
                        WorkBookListActivity.this.iv_no_data.setVisibility(View.INVISIBLE);
                        WorkBookListActivity.this.iv_list.setVisibility(View.VISIBLE);
                    }
                    WorkBookListActivity.this.workBookListAdapter.notifyItemChanged(WorkBookListActivity.this.workBookBeanList.size());
                    WorkBookListActivity.this.workBookListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseFail(String errorMessage) {
                WorkBookListActivity.this.cancelProgressDialog();
                WorkBookListActivity.this.springView.onFinishFreshAndLoad();
                // A failed later page moves the index back, for example a failed page 3 leaves it
                // at 2, so the next load-more asks for page 3 again; page 1 is never lowered.
                if (WorkBookListActivity.this.currentPageIndex.intValue() > 1) {
                    WorkBookListActivity.this.currentPageIndex--;
                }
                // The server's error message is shown to the user as a toast.
                WorkBookListActivity.this.showToast(errorMessage);
            }
        });
    }

    /**
     * Builds the grade options: first the no-limit entry (不限) with id "-1", marked selected, then
     * one entry per grade with its grade id as text. For example, grades with ids 7 and 8 give the
     * ids "-1", "7", "8", and choosing the first entry later sets gradeId to -1.
     */
    private List<SimpleListAdapter.ListItemBean> transferGradeData(List<GradeBean> gradeBeans) {
        List<SimpleListAdapter.ListItemBean> transferList = new ArrayList<>();
        SimpleListAdapter.ListItemBean listItemBean = new SimpleListAdapter.ListItemBean();
        listItemBean.setId("-1");
        listItemBean.setText("不限");
        listItemBean.setSelected(true);
        transferList.add(listItemBean);
        for (GradeBean gradeBean : gradeBeans) {
            SimpleListAdapter.ListItemBean itemBean = new SimpleListAdapter.ListItemBean();
            itemBean.setId(gradeBean.getGradeId() + "");
            itemBean.setText(gradeBean.getGradeText());
            transferList.add(itemBean);
        }
        return transferList;
    }

    /**
     * Same shape as transferGradeData, using each subject type's id and its type text.
     */
    private List<SimpleListAdapter.ListItemBean> transferProjectTypeData(List<ProjectTypeBean> projectTypeBeans) {
        List<SimpleListAdapter.ListItemBean> transferList = new ArrayList<>();
        SimpleListAdapter.ListItemBean listItemBean = new SimpleListAdapter.ListItemBean();
        listItemBean.setId("-1");
        listItemBean.setText("不限");
        listItemBean.setSelected(true);
        transferList.add(listItemBean);
        for (ProjectTypeBean projectTypeBean : projectTypeBeans) {
            SimpleListAdapter.ListItemBean itemBean = new SimpleListAdapter.ListItemBean();
            itemBean.setId(projectTypeBean.getId() + "");
            itemBean.setText(projectTypeBean.getProjectTypeText());
            transferList.add(itemBean);
        }
        return transferList;
    }

    /**
     * Same shape as transferGradeData, using each edition's id and its edition text.
     */
    private List<SimpleListAdapter.ListItemBean> transferProjectEditionData(List<ProjectEditionBean> projectEditionBeans) {
        List<SimpleListAdapter.ListItemBean> transferList = new ArrayList<>();
        SimpleListAdapter.ListItemBean listItemBean = new SimpleListAdapter.ListItemBean();
        listItemBean.setId("-1");
        listItemBean.setText("不限");
        listItemBean.setSelected(true);
        transferList.add(listItemBean);
        for (ProjectEditionBean projectEditionBean : projectEditionBeans) {
            SimpleListAdapter.ListItemBean itemBean = new SimpleListAdapter.ListItemBean();
            itemBean.setId(projectEditionBean.getId() + "");
            itemBean.setText(projectEditionBean.getEditionText());
            transferList.add(itemBean);
        }
        return transferList;
    }

    @Override
    public void onClick(View v) {
        // Each filter label opens the drop-down with its own option list; clicks from any other
        // view do nothing here.
        switch (v.getId()) {
            case R.id.tv_grade:
                showListPopDialog(DropFilterListType.LIST_GRADE, this.gradeList);
                return;
            case R.id.tv_project_edition:
                showListPopDialog(DropFilterListType.LIST_PROJECT_EDITION, this.projectEditionList);
                return;
            case R.id.tv_project_type:
                showListPopDialog(DropFilterListType.LIST_PROJECT_TYPE, this.projectTypeList);
                return;
            default:
                return;
        }
    }

    /**
     * The popup is built once and reused for all three filters; each opening binds a new
     * SimpleListAdapter over the given list and replaces the item click listener, so the captured
     * type decides which filter the tap changes.
     */
    private void showListPopDialog(final DropFilterListType type, List<SimpleListAdapter.ListItemBean> filterListItemBeans) {
        // An empty list means its options have not loaded yet, so nothing opens.
        if (filterListItemBeans.size() <= 0) {
            return;
        }
        if (this.instrumentDialog == null) {
            this.instrumentDialog = new EasyPopup(this).setContentView(R.layout.layout_simple_list).setFocusAndOutsideEnable(true).setAnimationStyle(R.style.TopPopAnim).setBackgroundDimEnable(true).createPopup();
        }
        ListView instrumentListView = (ListView) this.instrumentDialog.getView(R.id.simple_list);
        this.simpleListAdapter = new SimpleListAdapter(this);
        this.simpleListAdapter.setDatas(filterListItemBeans);
        instrumentListView.setAdapter(this.simpleListAdapter);
        instrumentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the activity's own list for that type, which is the same
                // list onClick passed in, so label and id stay in step. Choosing only stores the
                // filter; nothing is reloaded until the filter button is pressed.
                WorkBookListActivity.this.simpleListAdapter.selectItem(position);
                if (type == DropFilterListType.LIST_GRADE) {
                    WorkBookListActivity.this.tv_grade.setText(WorkBookListActivity.this.gradeList.get(position).getText());
                    // The stored id text is parsed back to an Integer, so the no-limit entry
                    // becomes -1.
                    WorkBookListActivity.this.gradeId = Integer.valueOf(WorkBookListActivity.this.gradeList.get(position).getId());
                } else if (type != DropFilterListType.LIST_PROJECT_TYPE) {
                    if (type == DropFilterListType.LIST_PROJECT_EDITION) {
                        WorkBookListActivity.this.tv_project_edition.setText(WorkBookListActivity.this.projectEditionList.get(position).getText());
                        WorkBookListActivity.this.projectEdition = Integer.valueOf(WorkBookListActivity.this.projectEditionList.get(position).getId());
                    }
                } else {
                    WorkBookListActivity.this.tv_project_type.setText(WorkBookListActivity.this.projectTypeList.get(position).getText());
                    WorkBookListActivity.this.projectType = Integer.valueOf(WorkBookListActivity.this.projectTypeList.get(position).getId());
                }
                WorkBookListActivity.this.instrumentDialog.dismiss();
            }
        });
        // The popup drops down under the label that was tapped, with a zero horizontal offset from
        // dip2px of 0 and a vertical offset of 10.
        if (type == DropFilterListType.LIST_GRADE) {
            this.instrumentDialog.showAsDropDown(this.tv_grade, -AppUtil.dip2px(this, 0.0d), 10);
        } else if (type == DropFilterListType.LIST_PROJECT_TYPE) {
            this.instrumentDialog.showAsDropDown(this.tv_project_type, -AppUtil.dip2px(this, 0.0d), 10);
        } else if (type == DropFilterListType.LIST_PROJECT_EDITION) {
            this.instrumentDialog.showAsDropDown(this.tv_project_edition, -AppUtil.dip2px(this, 0.0d), 10);
        }
    }

    /**
     * Identifies which filter a popup is showing, so the shared popup knows which label and id
     * field to update.
     */
    enum DropFilterListType {
        LIST_GRADE,
        LIST_PROJECT_TYPE,
        LIST_PROJECT_EDITION
    }
}

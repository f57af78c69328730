/*
 * Lets the user pick a grade, project type and textbook edition from drop-down lists, then opens
 * WorkBookFilterActivity with the three chosen ids. Each time the fragment resumes, loadCreateInit
 * fills the three option lists from AppGlobalCache. When a cache read comes back empty, it asks a
 * presenter instead and caches the result for a day. The transfer methods turn beans into list
 * items with a leading 不限 entry of id -1. showListPopDialog shows one shared popup whose item
 * click writes the chosen text and id back into the matching TextView and field.
 */
package com.almelin.student.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.ProjectEditionBean;
import com.almelin.student.bean.ProjectTypeBean;
import com.almelin.student.other.Utils.UIUtils;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.system.AppUtil;
import com.almelin.student.other.adapter.SimpleListAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.widget.easy_popup_window.EasyPopup;
import com.almelin.student.presenter.FreeVideoPresenter;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.workbook.WorkBookFilterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建作业类
 *
 */
public class CreateWorkFragment extends BaseFragment implements View.OnClickListener {

    private FreeVideoPresenter freeVideoPresenter;
    private AppGlobalCache appGlobalCache;
    private UserBean userBean;
    private TextView tv_grade, tv_project_type, tv_project_edition;
    /**
     * One popup is reused for all three lists; only its adapter and click listener change between
     * showings.
     */
    private EasyPopup instrumentDialog;
    private SimpleListAdapter simpleListAdapter;
    /**
     * These three lists are replaced, not edited, whenever loadCreateInit gets data. Each stays
     * empty until then, and an empty list keeps its popup closed.
     */
    private List<SimpleListAdapter.ListItemBean> gradeList = new ArrayList<>();
    private List<SimpleListAdapter.ListItemBean> projectTypeList = new ArrayList<>();
    private List<SimpleListAdapter.ListItemBean> projectEditionList = new ArrayList<>();
    /**
     * Tells showListPopDialog which TextView to anchor to and which field a click writes.
     */
    enum DropFilterListType {
        LIST_GRADE, LIST_PROJECT_TYPE, LIST_PROJECT_EDITION
    }
    private boolean isWorkFlag = false;
    private HomeCoursePresenter homeCoursePresenter;
    /**
     * -1 means no filter, matching the 不限 item's id; projectType and projectEdition stay -1 until
     * the user picks one.
     */
    private Integer gradeId = -1,projectType = -1,projectEdition = -1;

    /**
     * These grade groups are filled only from a network response, then cached under their own
     * keys.
     */
    private List<GradeBean> smallList=new ArrayList<>();  //小学
    private List<GradeBean> halfList=new ArrayList<>(); //初中
    private List<GradeBean> highList=new ArrayList<>(); //高中

    public CreateWorkFragment() {

    }

    /**
     * Takes no arguments; the fragment reads all its state from the user cache and AppGlobalCache.
     */
    public static CreateWorkFragment newInstance(){

        return new CreateWorkFragment();
    }

    @Override
    public void afterSetLayoutId() {

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_create_work;
    }

    @Override
    public void initView() {
        // Created here so they are set by the time onResume, which follows onCreateView, calls
        // loadCreateInit.
        appGlobalCache = AppGlobalCache.getInstance();
        homeCoursePresenter = new HomeCoursePresenter();
        freeVideoPresenter = new FreeVideoPresenter();
        // 先获取缓存
        userBean = UserInfoNewUtil.getUserInfo(mContext);
        // An empty grade level falls back to "1", so gradeId starts at 1 rather than -1. For
        // example, a stored level "3" gives gradeId 3.
        gradeId = Integer.valueOf(TextUtils.isEmpty(userBean.getGradeLevel()) ? "1" : userBean.getGradeLevel());
        tv_grade = (TextView) mContentView.findViewById(R.id.tv_grade);
        tv_grade.setOnClickListener(this);
        tv_project_type = (TextView) mContentView.findViewById(R.id.tv_project_type);
        tv_project_type.setOnClickListener(this);
        tv_project_edition = (TextView) mContentView.findViewById(R.id.tv_project_edition);
        tv_project_edition.setOnClickListener(this);

        mContentView.findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a click that isFastClick reports as too quick, so rapid taps do not open
                // the filter page twice.
                if (UIUtils.isFastClick()) {
                    return;
                }

                // Sends the current ids as ints, where -1 in any key means 不限. For example, never
                // opening the type and edition lists sends project_type -1 and project_edition -1.
                Bundle bundle = new Bundle();
                bundle.putInt("grade_id", gradeId);
                bundle.putInt("project_type", projectType);
                bundle.putInt("project_edition", projectEdition);
                Intent intent = new Intent(mContext, WorkBookFilterActivity.class);  //作业本"筛选按钮"跳到作业本筛选页面
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Falls back to 小学通用 when the cached user has no grade text.
        tv_grade.setText(TextUtils.isEmpty(userBean.getGradeLevelText())? "小学通用":userBean.getGradeLevelText());

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the option lists are rebuilt from the cache each time the page
        // comes back.
        loadCreateInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the fragment becomes visible and isWorkFlag is true.
        if (isVisibleToUser && isWorkFlag) {
            loadCreateInit();
        }
    }

    /**
     * Each of the three lists is handled on its own. A non-empty cache read is converted at once;
     * otherwise a request is sent and the list is filled later in its callback. Until that
     * callback runs, the matching popup stays closed because its list is empty.
     */
    private void loadCreateInit() {
        //先取缓存
        List<GradeBean> gradeListCache = appGlobalCache.getGradeList(mContext,"ALL");
        // A null cache read and an empty one both count as a miss.
        if (gradeListCache != null && gradeListCache.size() > 0) {
            gradeList = transferGradeData(gradeListCache);
        }else{  //获取缓存为空才进行网络查询
            // The network result is saved under "smallList", "halfList" and "highList", which an
            // "ALL" read joins, and the joined list fills gradeList at once.
            homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {
                @Override
                public void onResponseSuccess(GradeClassBean gradeClassBean) {
                    // A null response leaves gradeList unchanged.
                    if (gradeClassBean != null){
                        smallList= gradeClassBean.getSmall();
                        halfList= gradeClassBean.getHalf();
                        highList= gradeClassBean.getHigh();

                        appGlobalCache.saveGradeList(mContext,smallList,"smallList",AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext,halfList,"halfList",AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext,highList,"highList",AppGlobalCache.Time_OneDay);
                        List<GradeBean> allList = new ArrayList<>();
                        if (smallList != null) allList.addAll(smallList);
                        if (halfList != null) allList.addAll(halfList);
                        if (highList != null) allList.addAll(highList);
                        // Keeps the previous gradeList when all three groups come back empty or
                        // null.
                        if (allList.size() > 0) {
                            gradeList = transferGradeData(allList);
                        }
                    }
                }

                // On failure gradeList keeps its current content, which is empty on a first load.
                @Override
                public void onResponseFail(String errorMsg) {

                }
            });
        }

        List<ProjectTypeBean> projectTypeListCache = appGlobalCache.getProjectTypeList(mContext);
        if (projectTypeListCache != null && projectTypeListCache.size() > 0) {
            projectTypeList = transferProjectTypeData(projectTypeListCache);
        }else{
            freeVideoPresenter.getProjectTypeList(new DataListResponseCallback<ProjectTypeBean>() {
                @Override
                public void onResponseSuccess(List<ProjectTypeBean> datas) {
                    // Only a non-empty response is cached and converted; otherwise projectTypeList
                    // keeps its current content.
                    if (datas != null && datas.size() > 0) {
                        appGlobalCache.saveProjectTypeList(mContext,datas,AppGlobalCache.Time_OneDay);
                        projectTypeList = transferProjectTypeData(datas);
                    }
                }

                @Override
                public void onResponseFail(String errorMsg) {

                }
            });
        }

        List<ProjectEditionBean> projectEditionListCache = appGlobalCache.getProjectEditionList(mContext);
        if (projectEditionListCache != null && projectEditionListCache.size() > 0) {
            projectEditionList = transferProjectEditionData(projectEditionListCache);
        }else{
            freeVideoPresenter.getProjectEditionList(new DataListResponseCallback<ProjectEditionBean>() {
                @Override
                public void onResponseSuccess(List<ProjectEditionBean> datas) {
                    // Cached and converted as received, so an empty response yields a list holding
                    // just 不限.
                    appGlobalCache.saveProjectEditionList(mContext,datas,AppGlobalCache.Time_OneDay);
                    projectEditionList = transferProjectEditionData(datas);
                }

                @Override
                public void onResponseFail(String errorMsg) {

                }
            });
        }
    }

    /**
     * 转换
     */
    private List<SimpleListAdapter.ListItemBean> transferGradeData(List<GradeBean> dataList) {
        // Index 0 is always 不限, with id -1 and already selected, so item i+1 holds dataList[i].
        // For example, three grades give a four-item list.
        List<SimpleListAdapter.ListItemBean> list = new ArrayList<>();
        SimpleListAdapter.ListItemBean listItemBean = new SimpleListAdapter.ListItemBean();
        listItemBean.setId("-1");
        listItemBean.setText("不限");
        listItemBean.setSelected(true);
        list.add(listItemBean);
        for (GradeBean data : dataList) {
            SimpleListAdapter.ListItemBean listItemBean2 = new SimpleListAdapter.ListItemBean();
            // The id is stored as text and parsed back with Integer.valueOf when the item is
            // clicked.
            listItemBean2.setId(data.getGradeId()+"");
            listItemBean2.setText(data.getGradeText());
            list.add(listItemBean2);
        }
        return list;
    }

    /**
     * Same shape as transferGradeData, using getId and getProjectTypeText.
     */
    private List<SimpleListAdapter.ListItemBean> transferProjectTypeData(List<ProjectTypeBean> dataList) {
        List<SimpleListAdapter.ListItemBean> list = new ArrayList<>();
        SimpleListAdapter.ListItemBean listItemBean = new SimpleListAdapter.ListItemBean();
        listItemBean.setId("-1");
        listItemBean.setText("不限");
        listItemBean.setSelected(true);
        list.add(listItemBean);
        for (ProjectTypeBean data : dataList) {
            SimpleListAdapter.ListItemBean listItemBean2 = new SimpleListAdapter.ListItemBean();
            listItemBean2.setId(data.getId()+"");
            listItemBean2.setText(data.getProjectTypeText());
            list.add(listItemBean2);
        }
        return list;
    }

    /**
     * Same shape again, using getId and getEditionText.
     */
    private List<SimpleListAdapter.ListItemBean> transferProjectEditionData(List<ProjectEditionBean> dataList) {
        List<SimpleListAdapter.ListItemBean> list = new ArrayList<>();
        SimpleListAdapter.ListItemBean listItemBean = new SimpleListAdapter.ListItemBean();
        listItemBean.setId("-1");
        listItemBean.setText("不限");
        listItemBean.setSelected(true);
        list.add(listItemBean);
        for (ProjectEditionBean data : dataList) {
            SimpleListAdapter.ListItemBean listItemBean2 = new SimpleListAdapter.ListItemBean();
            listItemBean2.setId(data.getId()+"");
            listItemBean2.setText(data.getEditionText());
            list.add(listItemBean2);
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // Each text view opens the popup with its own list. The list is read from the field at
        // click time, so any data loaded since the last click is shown.
        switch (view.getId()) {
            case R.id.tv_grade:   //年级
                showListPopDialog(DropFilterListType.LIST_GRADE, gradeList);
                break;
            case R.id.tv_project_type:
                showListPopDialog(DropFilterListType.LIST_PROJECT_TYPE, projectTypeList);
                break;
            case R.id.tv_project_edition:    //课本版本
                showListPopDialog(DropFilterListType.LIST_PROJECT_EDITION, projectEditionList);
                break;
        }
    }

    private void showListPopDialog(final DropFilterListType type, List<SimpleListAdapter.ListItemBean> listData) {
        // An empty list means nothing has loaded yet, so no popup opens.
        if (listData.size() <= 0) {
            return;
        }
        // Built on first use and kept for later calls.
        if (instrumentDialog == null) {
            instrumentDialog = new EasyPopup(mContext)
                    .setContentView(R.layout.layout_simple_list)
                    .setFocusAndOutsideEnable(true)
                    .setAnimationStyle(R.style.TopPopAnim)
                    .setBackgroundDimEnable(true)
                    .createPopup();
        }
        ListView lv = (ListView) instrumentDialog.getView(R.id.simple_list);
        // A fresh adapter and click listener on each call bind the popup to this call's list and
        // type.
        simpleListAdapter = new SimpleListAdapter(mContext);
        simpleListAdapter.setDatas(listData);
        lv.setAdapter(simpleListAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the field list for the captured type. Position 0 is 不限, so
                // picking it sets the field back to -1.
                simpleListAdapter.selectItem(position);
                if (type == DropFilterListType.LIST_GRADE) {
                    tv_grade.setText(gradeList.get(position).getText());
                    gradeId = Integer.valueOf(gradeList.get(position).getId());
                } else if (type == DropFilterListType.LIST_PROJECT_TYPE) {
                    tv_project_type.setText(projectTypeList.get(position).getText());
                    projectType = Integer.valueOf(projectTypeList.get(position).getId());
                } else if (type == DropFilterListType.LIST_PROJECT_EDITION) {
                    tv_project_edition.setText(projectEditionList.get(position).getText());
                    projectEdition = Integer.valueOf(projectEditionList.get(position).getId());
                }
                instrumentDialog.dismiss();
            }
        });
        // Anchors the popup under the text view that was tapped.
        if (type == DropFilterListType.LIST_GRADE) {
            instrumentDialog.showAsDropDown(tv_grade, -AppUtil.dip2px(mContext, 0), 10);
        } else if (type == DropFilterListType.LIST_PROJECT_TYPE) {
            instrumentDialog.showAsDropDown(tv_project_type, -AppUtil.dip2px(mContext, 0), 10);
        } else if (type == DropFilterListType.LIST_PROJECT_EDITION) {
            instrumentDialog.showAsDropDown(tv_project_edition, -AppUtil.dip2px(mContext, 0), 10);
        }
    }
}

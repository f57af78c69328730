/*
 * Shows a paged list of course videos whose kind comes from the "classType" intent extra and whose
 * grade comes from "gradeId", filtered by a subject-type and a subject-edition drop-down. cvbList
 * is the shared list behind the adapter. Each successful page is appended to it, pulling up loads
 * the next page, and changing a filter clears it and starts again at page 1. Only one drop-down is
 * open at a time, tracked in currentDropdownList, with a mask shown behind it. Tapping the mask
 * calls hide, and when the mask animation ends, reset closes everything.
 */
package com.almelin.student.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.ProjectEditionBean;
import com.almelin.student.bean.ProjectTypeBean;
import com.almelin.student.other.adapter.order.ClassListRVAdapter;
import com.almelin.student.other.adapter.order.OnItemClickListener;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.FreeVideoPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.dbutton.DropdownButton;
import com.liaoinstan.springview.dbutton.DropdownListView;
import com.liaoinstan.springview.dbutton.bean.DropdownItemObject;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:推荐视频列表
 */
public class RecommendVideoListActivity extends AppBaseActivity implements DropdownListView.Container {

    /**
     * Values sent as classType in course requests. Any value other than "1" or "3" gets the
     * recommended-video title.
     */
    public static final String CLASS_TYPE_MF = "1";//免费
    public static final String CLASS_TYPE_TJ = "2";//推荐
    public static final String CLASS_TYPE_JZ = "3";//家长


    TextView tvNoDataView;
    private RecyclerView rv_music;
    private String gradeId;
    private String classType;//1:免费视频 2:推荐视频 3:家长课堂
    DropdownButton chooseType;
    DropdownButton chooseLanguage;
    View mask;
    DropdownListView dropdownType;
    DropdownListView dropdownLanguage;
    private FreeVideoPresenter presenter;
    private SpringView springView;
    private List<DropdownItemObject> chooseTypeData = new ArrayList<>();
    private List<DropdownItemObject> chooseLanguageData = new ArrayList<>();
    private ClassListRVAdapter classListRVAdapter;
    private List<CourseVedioBean> cvbList = new ArrayList<>();
    /**
     * One-based page number and page size, sent as strings with each course request.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Both filters stay null until the user picks from a drop-down, so the first load sends null
     * for both.
     */
    private String projectType;
    private String projectEdition;

    Animation dropdown_in;
    Animation dropdown_out;
    Animation dropdown_mask_out;

    /**
     * The drop-down that is open now, or null when none is open.
     */
    private DropdownListView currentDropdownList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video);
    }

    @Override
    public void initView() {
        tvNoDataView = findViewById(R.id.tv_no_list);
        rv_music = (RecyclerView) findViewById(R.id.rv_music);
        // Switching on a null String throws NullPointerException, so the launching intent must
        // carry "classType".
        classType = getIntent().getStringExtra("classType");
        String title;
        switch (classType) {
            case CLASS_TYPE_MF:
                title = "免费视频";
                break;
            case CLASS_TYPE_JZ:
                title = "家长课堂";
                break;
            default:
                title = "推荐视频";
                break;
        }
        initTitle(title);

        springView = findViewById(R.id.springview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_music.setLayoutManager(linearLayoutManager);
        rv_music.setNestedScrollingEnabled(false);
        classListRVAdapter = new ClassListRVAdapter(RecommendVideoListActivity.this);
        // The adapter is handed the same list that getCoursList appends to, and setList is called
        // again after each append.
        classListRVAdapter.setList(cvbList);

        classListRVAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object obj, int position) {
                // position indexes cvbList directly, so adapter rows must stay in the same order
                // as that list.
                if (cvbList != null) {
                    CourseVedioBean cvb = cvbList.get(position);
                    if (cvb == null) return;
                    Intent intent = new Intent(RecommendVideoListActivity.this, VideoClassDesActivity.class);
                    intent.putExtra("courseNo", cvb.getCourseNo() + "");
                    intent.putExtra("name", cvb.getCourseTeacherRealName());
                    intent.putExtra("institutionFlag", cvb.getInstitutionFlag());
                    intent.putExtra("showFullNameFlag", cvb.getShowFullNameFlag());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
        rv_music.setAdapter(classListRVAdapter);
        springView.setFooter(new AliFooter(mContext, false));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request and is rolled back if the request
                // fails, so a failed page is fetched again on the next pull.
                currentPage++;
                getCoursList(projectEdition, projectType);
            }
        });

        //选项头部
        chooseType = findViewById(R.id.chooseType);
        chooseLanguage = findViewById(R.id.chooseLanguage);

        dropdownType = findViewById(R.id.dropdownType);
        dropdownLanguage = findViewById(R.id.dropdownLanguage);

        dropdownLanguage = findViewById(R.id.dropdownLanguage);
        dropdown_in = AnimationUtils.loadAnimation(this, R.anim.dropdown_in);
        dropdown_out = AnimationUtils.loadAnimation(this, R.anim.dropdown_out);
        dropdown_mask_out = AnimationUtils.loadAnimation(this, R.anim.dropdown_mask_out);


        mask = findViewById(R.id.mask);
        // Hides both drop-downs and the mask before any interaction, and hooks the mask's closing
        // animation.
        init1();

        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    void init1() {
        reset();
        dropdown_mask_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resets only if no drop-down is open. If show ran while the mask animation
                // played, currentDropdownList is non-null, and reset would wrongly close the newly
                // opened list.
                if (currentDropdownList == null) {
                    reset();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Puts both buttons, both lists and the mask back in their closed state and stops any running
     * animations.
     */
    void reset() {
        chooseType.setChecked(false);
        chooseLanguage.setChecked(false);

        dropdownType.setVisibility(View.GONE);
        dropdownLanguage.setVisibility(View.GONE);


        mask.setVisibility(View.GONE);

        dropdownType.clearAnimation();
        dropdownLanguage.clearAnimation();

        mask.clearAnimation();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void initEventData() {
        // The presenter is created here, and loadData uses it.
        presenter = new FreeVideoPresenter();
        Intent intent = getIntent();
        gradeId = intent.getStringExtra("gradeId");
    }

    @Override
    public void loadData() {
        presenter.getProjectTypeList(new DataListResponseCallback<ProjectTypeBean>() {
            @Override
            public void onResponseSuccess(List<ProjectTypeBean> list) {
                chooseTypeData.clear();
                // Adds an "all" entry with id "-1" at the top, and bind selects "-1" at first.
                // Picking "all" later sets projectType to "-1". That differs from the initial
                // null, so it still triggers a reload.
                chooseTypeData.add(new DropdownItemObject("全部科目类型", "-1", "全部科目类型"));//全部科目类型
                for (ProjectTypeBean ptb : list) {
                    chooseTypeData.add(new DropdownItemObject(ptb.getProjectTypeText(), ptb.getId(), ptb.getProjectTypeText()));
                }
                {
                    dropdownType.bind(chooseTypeData, chooseType, RecommendVideoListActivity.this, "-1");
                }

            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });

        presenter.getProjectEditionList(new DataListResponseCallback<ProjectEditionBean>() {
            @Override
            public void onResponseSuccess(List<ProjectEditionBean> list) {
                chooseLanguageData.clear();
                // Same "all" entry with id "-1" as the type list, this time for the edition
                // filter.
                chooseLanguageData.add(new DropdownItemObject("全部科目版本", "-1", "全部科目版本"));//全部科目版本
                for (ProjectEditionBean peb : list) {
                    chooseLanguageData.add(new DropdownItemObject(peb.getEditionText(), peb.getId(), peb.getEditionText()));
                }
                dropdownLanguage.bind(chooseLanguageData, chooseLanguage, RecommendVideoListActivity.this, "-1");
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
        // Runs alongside the two filter requests, with both filters still null.
        getCoursList(projectEdition, projectType);
    }

    private void getCoursList(String projectEdition, String projectType) {
        presenter.getCourseLists(gradeId, classType, "1", currentPage + "", pageSize + "", projectEdition, projectType, new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> list) {
                // A null list appends nothing, but the loading footer is still stopped below.
                if (list != null) {
                    cvbList.addAll(list);
                    classListRVAdapter.setList(cvbList);
                    if (cvbList.size() == 0) {
                        tvNoDataView.setVisibility(View.VISIBLE);
                        classListRVAdapter.notifyDataSetChanged();
                    } else {
                        tvNoDataView.setVisibility(View.GONE);
                        // Page 1 follows a clear, so the whole list is redrawn.
                        if (currentPage == 1) {
                            classListRVAdapter.notifyDataSetChanged();
                        } else {
                            // For example, with 20 rows already shown, a page of 15 makes the size
                            // 35, so 15 rows are inserted starting at index 20.
                            classListRVAdapter.notifyItemRangeInserted(cvbList.size() - list.size(), list.size());
                        }
                    }
                }
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
                // Undoes the increment from onLoadmore. Page 1 never drops below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                springView.onFinishFreshAndLoad();
            }
        });
    }

    @Override
    public void show(DropdownListView l) {
        // Closes the previously open list without animating the mask, so the mask stays visible
        // for the new list.
        if (currentDropdownList != null) {
            currentDropdownList.clearAnimation();
            currentDropdownList.startAnimation(dropdown_out);
            currentDropdownList.setVisibility(View.GONE);
            currentDropdownList.button.setChecked(false);
        }
        currentDropdownList = l;

        mask.clearAnimation();
        mask.setVisibility(View.VISIBLE);

        currentDropdownList.clearAnimation();
        currentDropdownList.startAnimation(dropdown_in);
        currentDropdownList.setVisibility(View.VISIBLE);
        currentDropdownList.button.setChecked(true);
    }

    @Override
    public void hide() {
        // The list and mask are not set to GONE here. That happens in reset, when the mask
        // animation ends.
        if (currentDropdownList != null) {
            currentDropdownList.clearAnimation();
            currentDropdownList.startAnimation(dropdown_out);
            currentDropdownList.button.setChecked(false);

            mask.clearAnimation();
            mask.startAnimation(dropdown_mask_out);
        }
        currentDropdownList = null;
    }

    @Override
    public void onSelectionChanged(DropdownListView l) {
        // The chosen item's id is compared case-insensitively with the current filter. An
        // unchanged value returns without reloading.
        DropdownItemObject object = l.current;
        if (object != null) {
            String data = object.id;

            if (l == dropdownType) {
                if (data.equalsIgnoreCase(projectType)) return;
                projectType = data;
            } else {
                if (data.equalsIgnoreCase(projectEdition)) return;
                projectEdition = data;
            }
            // Restarts paging and empties the list, so page 1 of the new filter replaces the old
            // rows.
            currentPage = 1;
            cvbList.clear();
            getCoursList(projectEdition, projectType);
        }
    }
}

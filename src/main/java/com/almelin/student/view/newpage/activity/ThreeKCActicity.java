/*
 * Lists course videos in three tabs for a chosen grade. initView reads the saved grade (default 1)
 * and the user profile, then sets up the video RecyclerView. bindEvent wires the tabs, search,
 * video taps and the grade picker. loadData fills gradeId when it is 0, loads tab 1, and gets the
 * grade lists from AppGlobalCache or, failing that, from HomeCoursePresenter. Tabs 1 and 3 send
 * fixed coordinates, while tab 2 resolves the location first through a LinkTask chain; picking a
 * grade saves it, highlights tab 1 and runs loadData again.
 */
package com.almelin.student.view.newpage.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.UIApplication;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.GradeBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.other.Utils.ConClickUtil;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.Utils.cache.SharedPreferencesHelper;
import com.almelin.student.other.adapter.GridClassTypeAdapter;
import com.almelin.student.other.adapter.RecommendVideoAdapter;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.cache.AppGlobalCache;
import com.almelin.student.other.linktask.LinkTask;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.json.bean.UserBean;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.VideoClassDesActivity;
import com.almelin.student.view.about_my.MySearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ThreeKCActicity extends AppBaseActivity {

    private RecyclerView recommendVideoRv;
    private TextView tv_select_1;
    private TextView tv_select_3;
    private TextView tv_select_2;
    private TextView ivEvidence;
    private ImageView ivSearch;

    private RecommendVideoAdapter recommendVideoAdapter;
    private HomeCoursePresenter homeCoursePresenter;

    private Dialog mClassDialog;
    /**
     * Only mMallAdapter is created, once per opening of the grade dialog, and it shows the
     * combined grade list.
     */
    private GridClassTypeAdapter mMallAdapter, mHighAdapter, mHalfAdapter;
    /**
     * gradeList holds the combined "ALL" cache entry and the other three hold the per-level lists.
     * All four stay null until loadData obtains them, which showClassListDialog checks.
     */
    private List<GradeBean> gradeList, halfList, smallList, highList;
    private AppGlobalCache appGlobalCache;
    private UserBean userDesBean;
    /**
     * The grade is sent with every course request. A value of 0 means unset and triggers the
     * profile or first-grade fallback in loadData.
     */
    private int gradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_three_course);
    }

    @Override
    public void initView() {
        homeCoursePresenter = new HomeCoursePresenter();
        appGlobalCache = AppGlobalCache.getInstance();
        userDesBean = UserInfoNewUtil.getUserInfo(this);
        // The default of 1 means a fresh install starts at grade 1, so the 0 fallback in loadData
        // runs only when 0 was stored.
        gradeId = (int) SharedPreferencesHelper.get(mContext, "grade", 1);
        tv_select_1 = (TextView) findViewById(R.id.tv_select_1);
        tv_select_2 = (TextView) findViewById(R.id.tv_select_2);
        tv_select_3 = (TextView) findViewById(R.id.tv_select_3);

        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        ivEvidence = (TextView) findViewById(R.id.iv_evidence);
        recommendVideoRv = (RecyclerView) findViewById(R.id.recommendVideoRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recommendVideoRv.setLayoutManager(layoutManager);
        recommendVideoRv.setNestedScrollingEnabled(false);
        recommendVideoAdapter = new RecommendVideoAdapter(mContext);
        recommendVideoRv.setAdapter(recommendVideoAdapter);
    }

    @Override
    public void bindEvent() {
        tv_select_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab colours itself green and resets the other two to opaque black
                // (0xFF000000) before loading its list.
                tv_select_1.setTextColor(Color.parseColor("#05d167"));
                tv_select_2.setTextColor(0xFF000000);
                tv_select_3.setTextColor(0xFF000000);
                select1Course();
            }
        });
        tv_select_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_2.setTextColor(Color.parseColor("#05d167"));
                tv_select_1.setTextColor(0xFF000000);
                tv_select_3.setTextColor(0xFF000000);
                // Tab 2 is the only loader that uses the device location; see getCourseLists.
                getCourseLists();
            }
        });
        tv_select_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select_3.setTextColor(Color.parseColor("#05d167"));
                tv_select_1.setTextColor(0xFF000000);
                tv_select_2.setTextColor(0xFF000000);
                select3Course();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true, the tap is dropped as a repeat; the video and
                // grade handlers below do the same.
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(ThreeKCActicity.this, MySearchActivity.class));
            }
        });
        recommendVideoAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<CourseVedioBean>() {
            @Override
            public void onItemClick(View view, CourseVedioBean bean, int position) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(ThreeKCActicity.this, VideoClassDesActivity.class);
                // courseNo is sent as a String through empty-string concatenation, whatever type
                // getCourseNo returns.
                intent.putExtra("courseNo", "" + bean.getCourseNo());
                intent.putExtra("name", bean.getCourseTeacherRealName());
                intent.putExtra("institutionFlag", bean.getInstitutionFlag());
                intent.putExtra("showFullNameFlag", bean.getShowFullNameFlag());
                startActivity(intent);
            }
        });
        ivEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConClickUtil.isFastClick()) {
                    return;
                }
                showClassListDialog();
            }
        });
    }

    @Override
    public void loadData() {
        // A stored grade of 0 falls back to the profile's grade level. parseInt needs numeric text
        // and throws NumberFormatException otherwise.
        if (gradeId == 0) {
            String gradeLevel = userDesBean.getGradeLevel();
            if (!TextUtils.isEmpty(gradeLevel)) {
                gradeId = Integer.parseInt(gradeLevel);
                ivEvidence.setText(userDesBean.getGradeLevelText());
            }
        }
        // Tab 1 loads before the list-based fallback further down. So when the profile has no
        // level, this first request still carries grade 0.
        select1Course();
        // The cached "ALL" list decides the source. When it is present and non-empty, the three
        // level lists are also read from the cache; otherwise they are requested from the
        // presenter.
        List<GradeBean> grades = appGlobalCache.getGradeList(mContext, "ALL");
        if (grades != null && grades.size() > 0) {
            gradeList = grades;
            smallList = appGlobalCache.getGradeList(mContext, "smallList");
            halfList = appGlobalCache.getGradeList(mContext, "halfList");
            highList = appGlobalCache.getGradeList(mContext, "highList");
            // Second fallback: the profile level is tried again, then the first entry of the
            // combined list, e.g. gradeId becomes gradeList.get(0).getGradeId() and its text goes
            // to the label.
            if (gradeId == 0) {
                String gradeLevel = userDesBean.getGradeLevel();
                if (!TextUtils.isEmpty(gradeLevel)) {
                    gradeId = Integer.parseInt(gradeLevel);
                    ivEvidence.setText(userDesBean.getGradeLevelText());
                } else {
                    gradeId = gradeList.get(0).getGradeId();
                    ivEvidence.setText(gradeList.get(0).getGradeText());
                }
            }
        } else {
            homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {
                @Override
                public void onResponseSuccess(GradeClassBean classes) {
                    if (classes != null) {
                        smallList = classes.getSmall();
                        halfList = classes.getHalf();
                        highList = classes.getHigh();
                        // Each level list is cached under its own key with the Time_OneDay
                        // lifetime. The combined list is then read back from the cache under "ALL"
                        // rather than built here.
                        appGlobalCache.saveGradeList(mContext, smallList, "smallList", AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext, halfList, "halfList", AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext, highList, "highList", AppGlobalCache.Time_OneDay);
                        gradeList = appGlobalCache.getGradeList(mContext, "ALL");
                        // This is the same fallback as the cached path, and gradeList.get(0)
                        // expects the cache to return a non-empty "ALL" list after the saves
                        // above.
                        if (gradeId == 0) {
                            String gradeLevel = userDesBean.getGradeLevel();
                            if (!TextUtils.isEmpty(gradeLevel)) {
                                gradeId = Integer.parseInt(gradeLevel);
                                ivEvidence.setText(userDesBean.getGradeLevelText());
                            } else {
                                gradeId = gradeList.get(0).getGradeId();
                                ivEvidence.setText(gradeList.get(0).getGradeText());
                            }
                        }
                    }
                }

                // A failed grade request leaves the lists null, so the grade picker will not open
                // until a later loadData succeeds.
                @Override
                public void onResponseFail(String message) {

                }
            });
        }
    }

    @Override
    public void initEventData() {

    }

    private void select1Course() {
        // Returns early if called before initView has created the presenter.
        if (homeCoursePresenter == null) {
            return;
        }
        // The progress dialog is cancelled on both success and failure.
        showProgressDialog("加载中...");
        // The arguments are longitude, latitude, grade, then the tab number ("1" here, "2" and "3"
        // in the other loaders). The trailing "0", "1", "20" are the same for all three tabs, and
        // the coordinates here are fixed defaults.
        homeCoursePresenter.getCourseLists("118.78", "32.04", String.valueOf(gradeId), "1", "0", "1", "20", new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> courseVideoList) {
                cancelProgressDialog();
                // A null list keeps the current items, while any non-null list, even an empty one,
                // replaces them.
                if (courseVideoList != null) {
                    recommendVideoAdapter.clear();
                    recommendVideoAdapter.setDatas(courseVideoList);
                }
            }

            @Override
            public void onResponseFail(String message) {
                cancelProgressDialog();
            }
        });
    }

    private void getCourseLists() {
        // LinkTask runs the first task, and the value it passes to next.next arrives as obj in the
        // following task.
        new LinkTask().start(new LinkTask.Task() {
            @Override
            public void task(LinkTask.Next next, Object obj) {
                // It starts from the same default coordinates as the other tabs. data[0] is
                // longitude and data[1] latitude, matching getLongitude and getLatitude below.
                String[] data = new String[2];
                data[0] = "118.78";
                data[1] = "32.04";
                // Stored coordinates are used only when both fine and coarse location permissions
                // are granted. Otherwise the defaults go straight to the next task.
                if (ContextCompat.checkSelfPermission(ThreeKCActicity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(ThreeKCActicity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (UserInfoNewUtil.locationIsNull()) {
                        // With no stored location, it asks the application to start GPS locating
                        // and keeps the defaults for this request.
                        UIApplication.getInstance().goToGPSLocation();
                    } else {
                        data[0] = UserInfoNewUtil.getLongitude();
                        data[1] = UserInfoNewUtil.getLatitude();
                    }
                    // Latitude (data[1]) is passed before longitude (data[0]). parseDouble throws
                    // if the stored strings are not numbers.
                    MobclickAgent.setLocation(Double.parseDouble(data[1]), Double.parseDouble(data[0]));
                    next.next(data);
                } else {
                    next.next(data);
                }
            }
        }).next(new LinkTask.Task() {
            @Override
            public void task(LinkTask.Next next, Object obj) {
                String[] data = (String[]) obj;
                // Unlike tabs 1 and 3, no progress dialog is shown here. Failures are ignored and
                // the current list stays.
                homeCoursePresenter.getCourseLists(data[0], data[1],
                        String.valueOf(gradeId), "2", "0", "1", "20", new DataListResponseCallback<CourseVedioBean>() {
                            @Override
                            public void onResponseSuccess(List<CourseVedioBean> courseVideoList) {
                                if (courseVideoList != null) {
                                    recommendVideoAdapter.clear();
                                    recommendVideoAdapter.setDatas(courseVideoList);
                                }
                            }

                            @Override
                            public void onResponseFail(String message) {

                            }
                        });
                // The coordinates are passed on at once, without waiting for the course response.
                next.next(obj);
            }
        });
    }

    private void select3Course() {
        if (homeCoursePresenter == null) {
            return;
        }
        showProgressDialog("加载中...");
        // The same request as select1Course, but with tab number "3".
        homeCoursePresenter.getCourseLists("118.78", "32.04", String.valueOf(gradeId), "3", "0", "1", "20", new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> courseVideoList) {
                cancelProgressDialog();
                if (courseVideoList != null) {
                    recommendVideoAdapter.clear();
                    recommendVideoAdapter.setDatas(courseVideoList);
                }
            }

            @Override
            public void onResponseFail(String message) {
                cancelProgressDialog();
            }
        });
    }

    /**
     * Opens the grade picker near the top-left of the screen, with gradeList in a grid. Tapping a
     * grade stores it, relabels ivEvidence, highlights tab 1 and reloads. Before opening, it marks
     * the current grade in the lists: with no grade yet, the first small-level grade is adopted
     * and the first combined entry is marked. Otherwise, each entry in the three level lists whose
     * id equals gradeId is marked selected.
     */
    private void showClassListDialog() {
        // Before the grade lists arrive, smallList and gradeList are null and no dialog opens.
        if (smallList == null || gradeList == null) {
            return;
        }
        if (gradeId == 0 && smallList.size() > 0) {
            gradeId = smallList.get(0).getGradeId();
            gradeList.get(0).setSelect(true);
        } else {
            for (int i = 0; i < smallList.size(); i++) {
                if (smallList.get(i).getGradeId() == gradeId) {
                    smallList.get(i).setSelect(true);
                }
            }
            for (int i = 0; i < halfList.size(); i++) {
                if (halfList.get(i).getGradeId() == gradeId) {
                    halfList.get(i).setSelect(true);
                }
            }
            for (int i = 0; i < highList.size(); i++) {
                if (highList.get(i).getGradeId() == gradeId) {
                    highList.get(i).setSelect(true);
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_gald_class_list, null);
        GridView gridView = (GridView) view.findViewById(R.id.gv_class_small);
        mMallAdapter = new GridClassTypeAdapter(mContext);
        gridView.setAdapter(mMallAdapter);
        mMallAdapter.setDatas(gradeList);
        mClassDialog = builder.create();
        WindowManager.LayoutParams layoutParams = mClassDialog.getWindow().getAttributes();
        // Despite their names, these are half the screen size. On a 1080x1920 screen, x = 540 / 18
        // = 30 px and y = 960 / 9 = 106 px, measured from the top-left corner set by the gravity.
        int screenWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        int screenHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = screenWidth / 18;
        layoutParams.y = screenHeight / 9;
        mClassDialog.show();
        // The content is set after show() because the dialog builds its own layout when first
        // shown, which would replace an earlier setContentView. The transparent background leaves
        // only the inflated view visible.
        mClassDialog.getWindow().setContentView(view);
        mClassDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grade is saved so that initView reads it as the default on the next start.
                mMallAdapter.selectItem(position);
                ivEvidence.setText(gradeList.get(position).getGradeText());
                gradeId = gradeList.get(position).getGradeId();
                SharedPreferencesHelper.put(mContext, "grade", gradeId);
                mClassDialog.dismiss();
                // Reloading refetches tab 1 for the new grade, so tab 1 is highlighted to match.
                tv_select_1.setTextColor(Color.parseColor("#05d167"));
                tv_select_2.setTextColor(0xFF000000);
                tv_select_3.setTextColor(0xFF000000);
                // loadData requests tab 1 again with the new grade and reuses the cached grade
                // lists while the cache still holds them.
                loadData();
            }
        });
    }

}

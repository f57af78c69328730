/*
 * Shows a course video list for one grade under three tabs, and lets the user switch grade from a
 * popup grid. gradeId is the shared state: initView reads it from preferences, loadData may fill
 * it from the user profile or the grade list, and the dialog overwrites and saves it. Every course
 * request sends it as text. Tabs 1 and 3 request with a fixed coordinate pair, while tab 2 first
 * runs a two-step LinkTask chain that may swap in the stored location. Each successful response
 * replaces the RecommendVideoAdapter rows, and the grade lists come from AppGlobalCache or,
 * failing that, from the network before being cached.
 */
package com.almelin.student.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.almelin.student.view.VideoClassDesActivity;
import com.almelin.student.view.about_my.MySearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ThreeKCFragment extends BaseFragment {


    /**
     * Created in afterSetLayoutId; select1Course and select3Course return early while it is still
     * null.
     */
    private HomeCoursePresenter homeCoursePresenter;
    private AppGlobalCache appGlobalCache;
    /**
     * Current grade, sent with every course request. 0 is treated as unset: loadData and
     * showClassListDialog then fill it from the user profile or from the first grade entry.
     */
    private int gradeId;
    private UserBean userDesBean;
    /**
     * Combined grade list read under the "ALL" cache key. It backs the dialog grid, so grid
     * positions index straight into it.
     */
    private List<GradeBean> gradeList;
    /**
     * The three grade groups are loaded together, from cache or from getGradeLists.
     * showClassListDialog does nothing until all of them and gradeList are non-null.
     */
    private List<GradeBean> smallList;
    private List<GradeBean> halfList;
    private List<GradeBean> highList;
    /**
     * Kept in a field so the grid's click listener can dismiss the dialog it belongs to.
     */
    private Dialog mClassDialog;

    private TextView tv_select_1;
    private TextView tv_select_2;
    private TextView tv_select_3;
    private ImageView ivSearch;
    private TextView ivEvidence;
    private RecyclerView recommendVideoRv;
    private RecommendVideoAdapter recommendVideoAdapter;

    private GridClassTypeAdapter mMallAdapter;
    private GridClassTypeAdapter mHalfAdapter;
    private GridClassTypeAdapter mHighAdapter;

    @Override
    public void afterSetLayoutId() {
        homeCoursePresenter = new HomeCoursePresenter();

    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_three_course;
    }


    /**
     * Tab 2 request. The first task picks the coordinates and the second sends them, so the
     * request always waits for that choice. Example: with both location permissions granted and a
     * stored location, l becomes the longitude and latitude from UserInfoNewUtil. Without
     * permission, the fixed pair is passed on unchanged.
     */
    private void getCourseLists() {

        new LinkTask().start(new LinkTask.Task() {
            @Override
            public void task(LinkTask.Next next, Object data) {

                // Index 0 holds the longitude and index 1 the latitude, matching the assignments
                // below and the order getCourseLists receives them.
                String[] l = {"118.78", "32.04"};

                // Both the fine and the coarse permission must be granted. If either is missing,
                // the fixed pair is used and no location is reported to analytics.
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        &&
                        ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // With no stored location a GPS lookup is started, but this request still goes
                    // out with the fixed pair.
                    if (UserInfoNewUtil.locationIsNull()) {
                        UIApplication.getInstance().goToGPSLocation();
                    } else {
                        l[0] = UserInfoNewUtil.getLongitude();
                        l[1] = UserInfoNewUtil.getLatitude();
                    }
                    // setLocation takes the latitude first, so the array is read in reverse order
                    // here. A stored value that is not a number makes parseDouble throw.
                    MobclickAgent.setLocation(Double.parseDouble( l[1]),Double.parseDouble( l[0]));
                    next.next(l);
                } else {
                    next.next(l);
                }
            }
        }).next(new LinkTask.Task() {
            @Override
            public void task(LinkTask.Next next, Object data) {
                String[] l = (String[]) data;

                // Unlike tabs 1 and 3, this path shows no progress dialog and ignores failures, so
                // the previous list stays on screen.
                homeCoursePresenter.getCourseLists(l[0], l[1], "" + gradeId, "2", "0", "1", "20", new DataListResponseCallback<CourseVedioBean>() {
                    @Override
                    public void onResponseSuccess(List<CourseVedioBean> beanList) {
                        // A null list keeps the current rows; a non-null one replaces them, even
                        // if it is empty.
                        if (beanList != null) {
                            recommendVideoAdapter.clear();
                            recommendVideoAdapter.setDatas(beanList);
                        }
                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }
                });
                // Passes the coordinates on right after sending, without waiting for the response.
                next.next(data);
            }
        });

    }


    /**
     * Tab 3 uses the same fixed coordinates and trailing values as tab 1 and differs only in the
     * fourth argument, "3".
     */
    private void select3Course() {
        if (homeCoursePresenter == null) return;

        // Shown before the call and cancelled on both success and failure, so it does not stay up
        // after a response.
        showProgressDialog("加载中...");

        homeCoursePresenter.getCourseLists("118.78", "32.04", "" + gradeId, "3", "0", "1", "20", new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> beanList) {
                cancelProgressDialog();
                if (beanList != null) {
                    recommendVideoAdapter.clear();
                    recommendVideoAdapter.setDatas(beanList);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                toast(msg);
                cancelProgressDialog();
            }
        });
    }


    /**
     * Tab 1, and also the list that loadData requests each time it runs, including after a grade
     * change.
     */
    private void select1Course() {
        if (homeCoursePresenter == null) return;

        showProgressDialog("加载中...");

        homeCoursePresenter.getCourseLists("118.78", "32.04", "" + gradeId, "1", "0", "1", "20", new DataListResponseCallback<CourseVedioBean>() {
            @Override
            public void onResponseSuccess(List<CourseVedioBean> beanList) {
                cancelProgressDialog();
                if (beanList != null) {
                    recommendVideoAdapter.clear();
                    recommendVideoAdapter.setDatas(beanList);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                toast(msg);
                cancelProgressDialog();
            }
        });
    }

    @Override
    public void initView() {

        appGlobalCache = AppGlobalCache.getInstance();

        userDesBean = UserInfoNewUtil.getUserInfo(getContext());
        // The "grade" preference defaults to 1 when nothing is stored; the dialog writes it back
        // on each grade pick.
        gradeId = (int) SharedPreferencesHelper.get(mContext, "grade", 1);

        tv_select_1 = (TextView) mContentView.findViewById(R.id.tv_select_1);
        tv_select_2 = (TextView) mContentView.findViewById(R.id.tv_select_2);
        tv_select_3 = (TextView) mContentView.findViewById(R.id.tv_select_3);

        ivSearch = (ImageView) mContentView.findViewById(R.id.ivSearch);  //搜索
        ivEvidence = (TextView) mContentView.findViewById(R.id.iv_evidence);  //年级

        recommendVideoRv = (RecyclerView) mContentView.findViewById(R.id.recommendVideoRv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recommendVideoRv.setLayoutManager(layoutManager);
        recommendVideoRv.setNestedScrollingEnabled(false);
        recommendVideoAdapter = new RecommendVideoAdapter(mContext);
        recommendVideoRv.setAdapter(recommendVideoAdapter);
    }

    @Override
    public void bindEvent() {

        // Each tab listener colours its own label green and the other two black before loading, so
        // the highlight changes even if the request later fails.
        tv_select_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_select_1.setTextColor(Color.parseColor("#05d167"));
                tv_select_2.setTextColor(Color.BLACK);
                tv_select_3.setTextColor(Color.BLACK);
                select1Course();
            }
        });

        tv_select_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_select_2.setTextColor(Color.parseColor("#05d167"));
                tv_select_1.setTextColor(Color.BLACK);
                tv_select_3.setTextColor(Color.BLACK);
                getCourseLists();
            }
        });

        tv_select_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_select_3.setTextColor(Color.parseColor("#05d167"));
                tv_select_1.setTextColor(Color.BLACK);
                tv_select_2.setTextColor(Color.BLACK);
                select3Course();
            }
        });


        /**搜索*/
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when ConClickUtil.isFastClick() reports true, so such a tap opens
                // nothing.
                if (ConClickUtil.isFastClick())
                    return;
                getContext().startActivity(new Intent(getActivity(), MySearchActivity.class));
            }
        });

        /**推荐列表*/
        recommendVideoAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<CourseVedioBean>() {

            @Override
            public void onItemClick(View view, CourseVedioBean item, int pos) {
                if (ConClickUtil.isFastClick())
                    return;

                // courseNo is turned into a string by concatenation; the other three extras keep
                // the bean's own types.
                Intent intent = new Intent(getContext(), VideoClassDesActivity.class);
                intent.putExtra("courseNo", "" + item.getCourseNo());
                intent.putExtra("name", item.getCourseTeacherRealName());
                intent.putExtra("institutionFlag", item.getInstitutionFlag());
                intent.putExtra("showFullNameFlag", item.getShowFullNameFlag());
                getContext().startActivity(intent);
            }
        });


        /**切换年级*/
        ivEvidence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConClickUtil.isFastClick())
                    return;

                showClassListDialog();
            }
        });
    }

    @Override
    public void loadData() {
        // Since initView defaults the preference to 1, gradeId is 0 only when 0 was stored. In
        // that case the profile's grade level, if present, is applied before the first list
        // request below.
        if (gradeId == 0) {
            String currentGrade = userDesBean.getGradeLevel();
            if (!TextUtils.isEmpty(currentGrade)) {
                gradeId = Integer.parseInt(currentGrade);
                ivEvidence.setText(userDesBean.getGradeLevelText());
            }
        }

        // Runs before the grade lists are checked, so it uses gradeId as resolved just above. The
        // fallback to the first grade further down only affects later requests.
        select1Course();


        // A non-empty cached "ALL" list means the three groups are read from the cache too;
        // otherwise the groups are fetched and cached.
        List<GradeBean> grades = appGlobalCache.getGradeList(mContext, "ALL");
        if (grades != null && grades.size() > 0) {
            gradeList = grades;
            smallList = appGlobalCache.getGradeList(mContext, "smallList");
            halfList = appGlobalCache.getGradeList(mContext, "halfList");
            highList = appGlobalCache.getGradeList(mContext, "highList");
            // Same profile check as above, now with a fallback to the first entry of the combined
            // list when the profile has no grade.
            if (gradeId == 0) {
                String currentGrade = userDesBean.getGradeLevel();
                if (!TextUtils.isEmpty(currentGrade)) {
                    gradeId = Integer.parseInt(currentGrade);
                    ivEvidence.setText(userDesBean.getGradeLevelText());
                } else {
                    gradeId = gradeList.get(0).getGradeId();
                    ivEvidence.setText(gradeList.get(0).getGradeText());
                }
            }
        } else {
            // Network fallback: the three groups are saved, then the combined list is read back
            // under "ALL". On failure every list stays null, so the grade dialog will not open.
            homeCoursePresenter.getGradeLists(new DataResponseCallback<GradeClassBean>() {
                @Override
                public void onResponseSuccess(GradeClassBean gradeBean) {
                    if (gradeBean != null) {
                        smallList = gradeBean.getSmall();
                        halfList = gradeBean.getHalf();
                        highList = gradeBean.getHigh();
                        appGlobalCache.saveGradeList(mContext, smallList, "smallList", AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext, halfList, "halfList", AppGlobalCache.Time_OneDay);
                        appGlobalCache.saveGradeList(mContext, highList, "highList", AppGlobalCache.Time_OneDay);
                        // Read back after saving, so gradeList comes from the same cache as on the
                        // cached path above.
                        gradeList = appGlobalCache.getGradeList(mContext, "ALL");
                        if (gradeId == 0) {
                            String currentGrade = userDesBean.getGradeLevel();
                            if (!TextUtils.isEmpty(currentGrade)) {
                                gradeId = Integer.parseInt(currentGrade);
                                ivEvidence.setText(userDesBean.getGradeLevelText());
                            } else {
                                gradeId = gradeList.get(0).getGradeId();
                                ivEvidence.setText(gradeList.get(0).getGradeText());
                            }
                        }
                    }
                }

                @Override
                public void onResponseFail(String msg) {

                }
            });
        }
    }


    /**
     * 年级选择框
     */
    private void showClassListDialog() {

        // The dialog needs all four lists; while any of them is still missing, a tap does nothing.
        if (gradeList == null || smallList == null || halfList == null || highList == null) {
            return;
        }
        // With no grade chosen, the first small grade becomes current and the first combined entry
        // is flagged. Otherwise each entry in every group whose id equals gradeId is flagged, so
        // the grid can show the current grade.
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
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.dialog_gald_class_list, null);

        // Only this grid is filled, and it holds the combined gradeList, so a tapped position maps
        // directly into gradeList.
        GridView gvSmall = (GridView) layout.findViewById(R.id.gv_class_small);
        mMallAdapter = new GridClassTypeAdapter(mContext);
        gvSmall.setAdapter(mMallAdapter);
        mMallAdapter.setDatas(gradeList);

        mClassDialog = builder.create();
        // The width and height are half the screen, and the window is placed at the top-left with
        // offsets w/18 and h/9. Example: on a 1080 by 1920 screen, w=540 and h=960, which gives
        // x=30 and y=106 after integer division.
        WindowManager.LayoutParams wl = mClassDialog.getWindow().getAttributes();
        int w = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        int h = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);
        wl.gravity = Gravity.LEFT | Gravity.TOP;
        wl.x = w / 18;
        wl.y = h / 9;
        mClassDialog.show();
        // The content and the transparent background are set after show(), so the AlertDialog's
        // own layout, installed when it is first shown, does not replace the inflated one.
        mClassDialog.getWindow().setContentView(layout);
        mClassDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        gvSmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The new grade is written to gradeId and preferences before loadData, so both the
                // reload and the next initView use it.
                mMallAdapter.selectItem(position);
                ivEvidence.setText(gradeList.get(position).getGradeText());
                gradeId = gradeList.get(position).getGradeId();
                SharedPreferencesHelper.put(mContext, "grade", gradeId);
                mClassDialog.dismiss();
                // Reloads tab "1" for the new grade, so tab 1 is highlighted to match.
                tv_select_1.setTextColor(Color.parseColor("#05d167"));
                tv_select_2.setTextColor(Color.BLACK);
                tv_select_3.setTextColor(Color.BLACK);
                loadData();
            }
        });

    }
}

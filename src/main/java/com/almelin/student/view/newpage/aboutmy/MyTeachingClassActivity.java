/*
 * Lists the classes taught by the teacher account linked to the current user, with pull-to-refresh
 * and page-by-page loading, and lets the user change that link through a dialog. Loading is
 * two-step: loadData calls getisBindTeacher, which shows the bound phone and, on success, calls
 * getClassList for currentPage. getClassList appends that page to myClassBeans, the list the
 * adapter holds. In the dialog, the code button calls getCode and submit calls
 * getModifyAccountBind, which on success restarts the two-step load from page 1. Tapping a class
 * opens TeacherClassItemActivity with that class's details as extras.
 */
package com.almelin.student.view.newpage.aboutmy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.almelin.student.R;
import com.almelin.student.bean.response.ResponseBean;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;
import com.almelin.student.presenter.CodeLoginPresenter;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.aboutmy.adapter.TeacherClassAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherBindBean;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherClassBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemCodeClickerListener;
import com.almelin.student.view.newpage.utils.ShowDialog;
import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.aliheader.AliHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的授课班级
 */
public class MyTeachingClassActivity extends AppBaseActivity {
    TextView tvTitle, tvaccount;
    private RecyclerView rvMyClass;
    private TeacherClassAdapter myClassAdapter;
    /**
     * Created in initRecyclerView and handed to the adapter. The same object is later cleared and
     * appended to, so initRecyclerView must run before any refresh, load or bind change touches
     * it.
     */
    private List<TeacherClassBean> myClassBeans;
    LinearLayout leftClickView;

    private SpringView springView;
    private MyClassPresenter myClassPresenter;
    /**
     * 1-based page number sent with pageSize (10 rows) to getMyTeacherClass.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private ImageView ivNoData;
    private CodeLoginPresenter codeLoginPresenter;
    AutoRelativeLayout tvupdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myteacher_class);
    }

    @Override
    public void initView() {
        myClassPresenter = new MyClassPresenter();
        codeLoginPresenter = new CodeLoginPresenter();
        leftClickView = mContentView.findViewById(R.id.leftClickView);
        tvTitle = mContentView.findViewById(R.id.tvTitle);
        tvaccount = mContentView.findViewById(R.id.tvaccount);
        tvupdate = mContentView.findViewById(R.id.tvupdate);

        tvTitle.setText("我的授课班级");
        leftClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone callback acts only when the clicked view is tvGetCode. The submit
                // callback forwards the phone, code and change type unchanged.
                ShowDialog.setTeachingDialog(MyTeachingClassActivity.this, MyTeachingClassActivity.this, 0, new OnRecyclerItemCodeClickerListener() {
                    @Override
                    public void onRecyclerItemPhoneClick(View view, String phone) {
                        if (view.getId() == R.id.tvGetCode) {
                            getCode(phone);
                        }
                    }

                    @Override
                    public void onRecyclerItemTiJiaoClick(View view, String phone, String code, int changeType) {
                        getModifyAccountBind(phone, code, changeType);
                    }
                });
            }
        });
        springView = mContentView.findViewById(R.id.springview);
        rvMyClass = mContentView.findViewById(R.id.rv_my_class);
        ivNoData = mContentView.findViewById(R.id.iv_no_data);

        // Must come before the refresh listener can fire, since onRefresh clears myClassBeans and
        // notifies myClassAdapter, both created here.
        initRecyclerView();

        springView.setHeader(new AliHeader(mContext, false));
        springView.setFooter(new AliFooter(mContext, false));

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied before page 1 is requested because getClassList only
                // appends. Without this, a refresh would duplicate every row.
                myClassBeans.clear();
                myClassAdapter.notifyDataSetChanged();
                currentPage = 1;
                loadData();
            }

            @Override
            public void onLoadmore() {
                // The page number is raised before the request and is lowered if the class-list
                // request fails.
                currentPage++;
                loadData();
            }
        });
    }

    /**
     * 1.是否关联老师
     */
    private void getisBindTeacher() {
        // Step 1 of loading. The bind status is checked first, and the class list is fetched only
        // after it succeeds. If it fails, a toast appears, the pull animation stops and the list is
        // not requested.
        codeLoginPresenter.getisBindTeacher(new DataResponseCallback<TeacherBindBean>() {
            @Override
            public void onResponseSuccess(TeacherBindBean response) {
                // When no teacher is bound, the account label keeps its previous text, but the
                // class list is still requested.
                if (response.getBind()) {
                    tvaccount.setText("账号：" + response.getTeacherTel());
                }
                getClassList();
            }

            @Override
            public void onResponseFail(String message) {
                springView.onFinishFreshAndLoad();
                showToast(message);
            }
        });
    }

    /**
     * 2 获取验证码
     */
    private void getCode(String phone) {
        codeLoginPresenter.getTeacherModifyCode(phone, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean response) {
                // A response can reach the success callback yet carry a failure flag, so isSuccess
                // decides which toast appears.
                if (response.isSuccess()) {
                    showToast("获取验证码成功");
                } else {
                    showToast("获取验证码失败");
                }
            }

            @Override
            public void onResponseFail(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 3 绑定与修改
     */
    private void getModifyAccountBind(String phone, String code, int changeType) {
        // On success the dialog is closed and the bind status and class list are reloaded from
        // page 1 into an emptied list.
        codeLoginPresenter.getTeacherModifyAccountBind(phone, code, changeType, new ResponseCallback() {
            @Override
            public void onResponseSuccess(ResponseBean response) {
                showToast("修改成功");
                ShowDialog.cloneDialogTeaching();
                myClassBeans.clear();
                myClassAdapter.notifyDataSetChanged();
                currentPage = 1;
                getisBindTeacher();
            }

            @Override
            public void onResponseFail(String message) {
                showToast(message);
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
        myClassBeans = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvMyClass.setLayoutManager(linearLayoutManager);
        rvMyClass.setHasFixedSize(true);

        myClassAdapter = new TeacherClassAdapter(mContext);
        myClassAdapter.setDatas(myClassBeans);
        rvMyClass.setAdapter(myClassAdapter);
        myClassAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<TeacherClassBean>() {
            @Override
            public void onItemClick(View v, TeacherClassBean data, int position) {
                Intent intent = new Intent(mContext, TeacherClassItemActivity.class);
                // These four keys must match the ones TeacherClassItemActivity reads in its
                // onCreate.
                intent.putExtra("classId", data.getId());
                intent.putExtra("projectText", data.getProjectText());
                intent.putExtra("gradeText", data.getGradeText());
                intent.putExtra("classNameText", data.getClassName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // Every load, including refresh and load-more, first re-checks the bind status before
        // fetching classes.
        getisBindTeacher();
    }

    /**
     * 获取教师班级列表
     */
    public void getClassList() {
        myClassPresenter.getMyTeacherClass(currentPage, pageSize, new DataListResponseCallback<TeacherClassBean>() {
            @Override
            public void onResponseSuccess(List<TeacherClassBean> response) {
                // The pull animation is stopped first, whatever the response holds.
                springView.onFinishFreshAndLoad();
                if (response != null) {
                    Log.w("@@@", "response = " + JSONArray.toJSONString(response));
                    // Pages accumulate. For example, pages 1 and 2 with 10 rows each, then page 3
                    // with 4 rows, give 24 rows. An empty page adds nothing.
                    if (response.size() > 0) {
                        myClassBeans.addAll(response);
                    }
                    // The no-data image appears only when nothing has been collected across all
                    // pages so far.
                    if (myClassBeans.size() <= 0) {
                        ivNoData.setVisibility(View.VISIBLE);
                        rvMyClass.setVisibility(View.GONE);
                    } else {
                        ivNoData.setVisibility(View.GONE);
                        rvMyClass.setVisibility(View.VISIBLE);

                        // The adapter is given the same accumulated list again before being told
                        // to redraw.
                        myClassAdapter.setDatas(myClassBeans);
                        myClassAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onResponseFail(String message) {
                springView.onFinishFreshAndLoad();
                // Undoes the increment from onLoadmore. For example, a failed load of page 3
                // returns currentPage to 2, so the next pull-up asks for page 3 again. Page 1 is
                // never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }

                // On failure the list view is hidden and the no-data image shown, even when
                // earlier pages are loaded.
                ivNoData.setVisibility(View.VISIBLE);
                rvMyClass.setVisibility(View.GONE);
            }
        });
    }

}

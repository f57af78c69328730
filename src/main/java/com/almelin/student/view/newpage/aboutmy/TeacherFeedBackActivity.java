/*
 * Loads up to pageSize students of the class, and each student row can either open an add dialog
 * or select that student and list their homework feedback below. currentStudent ties the two lists
 * together: the details list, its edit and delete actions, and each refresh after an add, edit or
 * delete all work on it. Adding feedback selects the student it was added for, so the details list
 * switches to that student. Editing first fetches the entry's images so they can be sent back
 * unchanged with the new title and date.
 */
package com.almelin.student.view.newpage.aboutmy;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.presenter.MyClassPresenter;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.iview.IDialogTwoView;
import com.almelin.student.view.newpage.aboutmy.adapter.DetailsBackAdapter;
import com.almelin.student.view.newpage.aboutmy.adapter.TeacherFeedBackAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.HomeWorkBean;
import com.almelin.student.view.newpage.aboutmy.bean.MyClassStudentBean;
import com.almelin.student.view.newpage.aboutmy.bean.StudentDetailsBean;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 功能：家庭作业反馈（老师）。上面是班级学生，每人可“添加”一条反馈或看“详情”；
 * 详情在下面列出该学生的反馈，每条可修改或删除。入参 classId、projectText。
 */
public class TeacherFeedBackActivity extends AppBaseActivity {

    private String classId;
    private String projectText;

    private RecyclerView rv_student, rv_details;
    private TextView text_details_title, text_nodata;
    private TeacherFeedBackAdapter studentAdapter;
    private DetailsBackAdapter detailsAdapter;

    private MyClassPresenter myClassPresenter;
    private HomeCoursePresenter homeCoursePresenter;

    /**
     * 正在看详情的学生；没看时为 null。
     */
    private MyClassStudentBean currentStudent;
    /**
     * Both the student request and the feedback request ask only for page 1 at this size, so
     * anything beyond the first 100 entries is not shown.
     */
    private int pageSize = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_feedback);
    }

    @Override
    public void initView() {
        classId = getIntent().getStringExtra("classId");
        projectText = getIntent().getStringExtra("projectText");
        // Example: a projectText of "Math" gives the title 家庭作业反馈（Math）; an empty or missing value
        // gives the plain title.
        initTitle(TextUtils.isEmpty(projectText) ? "家庭作业反馈" : "家庭作业反馈（" + projectText + "）");

        rv_student = (RecyclerView) findViewById(R.id.rv_student);
        rv_details = (RecyclerView) findViewById(R.id.rv_details);
        text_details_title = (TextView) findViewById(R.id.text_details_title);
        text_nodata = (TextView) findViewById(R.id.text_nodata);

        rv_student.setLayoutManager(new LinearLayoutManager(this));
        studentAdapter = new TeacherFeedBackAdapter(this);
        rv_student.setAdapter(studentAdapter);

        rv_details.setLayoutManager(new LinearLayoutManager(this));
        detailsAdapter = new DetailsBackAdapter(this);
        rv_details.setAdapter(detailsAdapter);
    }

    @Override
    public void initEventData() {
        myClassPresenter = new MyClassPresenter();
        homeCoursePresenter = new HomeCoursePresenter();
    }

    @Override
    public void bindEvent() {
        // One listener serves both buttons of a student row; the id of the clicked view picks the
        // action.
        studentAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<MyClassStudentBean>() {
            @Override
            public void onItemClick(View view, MyClassStudentBean bean, int position) {
                switch (view.getId()) {
                    case R.id.text_add:
                        showEditDialog(bean, null);
                        break;
                    case R.id.text_details:
                        // loadHomeWork reads this selection, so it has to be set before the call;
                        // it stays set after the list loads.
                        currentStudent = bean;
                        loadHomeWork();
                        break;
                }
            }
        });
        detailsAdapter.setOnItemClick(new SuperRecyclerAdapter.OnItemClick<HomeWorkBean>() {
            @Override
            public void onItemClick(View view, final HomeWorkBean bean, int position) {
                switch (view.getId()) {
                    case R.id.text_update:
                        // Edits use currentStudent, because the details rows belong to whichever
                        // student was selected last.
                        showEditDialog(currentStudent, bean);
                        break;
                    case R.id.text_del:
                        // The entry is deleted only after the user confirms; cancel does nothing.
                        showDialog("提示", "确定删除这条反馈吗？", "取消", "确定", new IDialogTwoView() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void onSure() {
                                deleteHomeWork(bean);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void loadData() {
        showProgressDialog("加载中...");
        myClassPresenter.getClassStudent(1, pageSize, classId, new DataListResponseCallback<MyClassStudentBean>() {
            @Override
            public void onResponseSuccess(List<MyClassStudentBean> list) {
                cancelProgressDialog();
                // A null list is treated as empty, which clears the adapter and shows the no-data
                // text.
                if (list == null) {
                    list = new ArrayList<>();
                }
                studentAdapter.setDatas(list);
                text_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponseFail(String msg) {
                cancelProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * 当前学生的反馈列表。presenter 的参数名（classId, studentId）与 model 的（studentNo, classId）
     * 对不上，按位置传到接口的是：第三个为 studentNo，第四个为 classId。
     */
    private void loadHomeWork() {
        // No student is selected until a details tap or a successful add, so any refresh before
        // then does nothing.
        if (currentStudent == null) {
            return;
        }
        // The details title appears as soon as a student is selected, even if the request that
        // follows fails.
        text_details_title.setVisibility(View.VISIBLE);
        text_details_title.setText(currentStudent.getStudentName() + " 的作业反馈");
        myClassPresenter.getStudentHomeWork(1, pageSize, currentStudent.getStudentNo(), classId, new DataListResponseCallback<HomeWorkBean>() {
            @Override
            public void onResponseSuccess(List<HomeWorkBean> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Unlike the student list, an empty result only shows a toast and leaves the
                // no-data text alone.
                detailsAdapter.setDatas(list);
                if (list.isEmpty()) {
                    showToast("暂无反馈");
                }
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 添加（homeWork 为 null）或修改一条反馈：标题和日期。
     */
    private void showEditDialog(final MyClassStudentBean student, final HomeWorkBean homeWork) {
        // A fresh dialog view is inflated each time, so the fields never carry text over from an
        // earlier dialog.
        View root = View.inflate(this, R.layout.dialog_teacher_feedback, null);
        final EditText edit_title = (EditText) root.findViewById(R.id.edit_title);
        final EditText edit_date = (EditText) root.findViewById(R.id.edit_date);
        if (homeWork != null) {
            edit_title.setText(homeWork.getTitle());
            edit_date.setText(homeWork.getDate());
        } else {
            // New entries are prefilled with today's date in yyyy-MM-dd form, which the user can
            // change.
            edit_date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        }
        // Both buttons are created with null listeners; the positive button gets its real listener
        // after show().
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(homeWork == null ? "添加反馈：" + student.getStudentName() : "修改反馈")
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.show();
        // 标题或日期为空时不关对话框
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = edit_title.getText().toString().trim();
                String date = edit_date.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(date)) {
                    showToast("请输入日期");
                    return;
                }
                // The dialog is dismissed before the request is sent, so a failed save loses the
                // typed title and date.
                dialog.dismiss();
                if (homeWork == null) {
                    addHomeWork(student, title, date);
                } else {
                    updateHomeWork(homeWork, title, date);
                }
            }
        });
    }

    private void addHomeWork(final MyClassStudentBean student, String title, String date) {
        // New feedback is sent for the student's number with an empty image string; classId is not
        // passed.
        homeCoursePresenter.addHomeWork(student.getStudentNo(), title, date, "", new DataListResponseCallback<MangeClassBean>() {
            @Override
            public void onResponseSuccess(List<MangeClassBean> list) {
                showToast("添加成功");
                // Selecting the student only after a successful add switches the details list to
                // that student, even if another student was shown.
                currentStudent = student;
                loadHomeWork();
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * 修改只改标题和日期：先取这条反馈原有的图片，原样交回。
     */
    private void updateHomeWork(final HomeWorkBean homeWork, final String title, final String date) {
        // The id is turned into a string for this lookup but is passed unchanged to
        // updateFeenBack.
        myClassPresenter.getStudentDetails(String.valueOf(homeWork.getId()), new DataResponseCallback<StudentDetailsBean>() {
            @Override
            public void onResponseSuccess(StudentDetailsBean details) {
                String imgs = "";
                if (details != null && details.getImgs() != null) {
                    // Example: images [a.jpg, b.jpg] become "a.jpg,b.jpg"; null details or a null
                    // image list give an empty string.
                    imgs = TextUtils.join(",", details.getImgs());
                }
                updateHomeWork(homeWork, title, date, imgs);
            }

            @Override
            public void onResponseFail(String msg) {
                // If the image lookup fails, the edit is never sent.
                showToast(msg);
            }
        });
    }

    private void updateHomeWork(HomeWorkBean homeWork, String title, String date, String imgs) {
        // The images go back as the comma-joined string built in the lookup step.
        homeCoursePresenter.updateFeenBack(homeWork.getId(), title, date, imgs, new DataListResponseCallback<MangeClassBean>() {
            @Override
            public void onResponseSuccess(List<MangeClassBean> list) {
                showToast("修改成功");
                // The reload uses currentStudent, which is the student whose entry was just
                // edited, because edits start from the details list.
                loadHomeWork();
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
    }

    private void deleteHomeWork(HomeWorkBean homeWork) {
        // Deletion is keyed on the entry id alone.
        myClassPresenter.getStudentDelHomeWork(homeWork.getId(), new DataResponseCallback<HomeWorkBean>() {
            @Override
            public void onResponseSuccess(HomeWorkBean bean) {
                showToast("删除成功");
                // Reloads the selected student's list so the removed entry disappears.
                loadHomeWork();
            }

            @Override
            public void onResponseFail(String msg) {
                showToast(msg);
            }
        });
    }
}

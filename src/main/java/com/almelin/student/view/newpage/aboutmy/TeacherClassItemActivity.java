/*
 * Shows one taught class's subject and grade, titled with the class name, and offers an entry that
 * opens TeacherFeedBackActivity for that class. onCreate reads four extras and writes the subject
 * and grade labels. Those labels are looked up only in initView, so initView must already have run
 * when onCreate reaches them. bindEvent attaches the single click handler, which passes classId
 * and projectText on.
 */
package com.almelin.student.view.newpage.aboutmy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.lzy.okserver.OkDownload;

/**
 * 功能：老师班级
 */
public class TeacherClassItemActivity extends AppBaseActivity {

    private LinearLayout tv_info_icon1;
    private TextView tv_info_icon2, tv_info_icon3, tv_info_icon4, tv_info_icon5, tv_info_icon6, tv_info_icon7, tv_info_icon8, tv_info_icon9;
    private TextView tv_info_zhineng, tv_subject_name, tv_level_class;

    /**
     * These empty defaults survive only when the intent has no extras. With extras, a missing key
     * makes getString return null, and the label then reads "null".
     */
    private String classId = "";
    private String projectText = "";
    private String gradeText = "";
    private String classNameText = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherclass_show_info);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the method returns before the labels and the title are set.
        if (bundle == null) {
            return;
        }
        classId = bundle.getString("classId");
        projectText = bundle.getString("projectText");
        gradeText = bundle.getString("gradeText");
        classNameText = bundle.getString("classNameText");

        tv_subject_name.setText("科目：" + projectText);
        tv_level_class.setText("年级：" + gradeText);

        // The class name becomes the title. The right button runs the base handling, then closes
        // this screen.
        initTitle(classNameText, "...", new IRightButtonClickListener() {
            @Override
            public void right(View v) {
                super.right(v);
                finish();
            }
        });
    }


    @Override
    public void initView() {
        // Every task in the OkDownload queue is removed each time this view is set up.
        OkDownload.getInstance().removeAll();

        tv_info_icon1 = mContentView.findViewById(R.id.tv_info_icon1);
        tv_subject_name = mContentView.findViewById(R.id.tv_subject_name);
        tv_level_class = mContentView.findViewById(R.id.tv_level_class);
    }

    @Override
    public void bindEvent() {
        // Of the info entries, only tv_info_icon1 gets a click handler here.
        tv_info_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TeacherFeedBackActivity.class);
                // Only classId and projectText are forwarded. The grade and class name are not
                // passed to TeacherFeedBackActivity.
                intent.putExtra("classId", classId);
                intent.putExtra("projectText", projectText);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initEventData() {


    }

    @Override
    public void loadData() {
    }
}

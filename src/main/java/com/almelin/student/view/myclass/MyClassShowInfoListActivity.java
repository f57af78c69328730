/*
 * Shows one class's subject and grade and a set of entry points that open other screens for that
 * class. onCreate reads the class id, subject, grade and class name from the intent extras into
 * fields. The click handlers set in bindEvent read those fields only when tapped. Icons 1 to 3 and
 * the class row pass the class id on, and icon 1 also passes the subject. The "zhineng" label
 * opens a screen with no extras, and icons 4 to 9 only show a toast.
 */
package com.almelin.student.view.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.almelin.student.view.newpage.aboutmy.StudentClassActivity;
import com.almelin.student.view.newpage.videofragment.GardenerSwordsActivity;
import com.lzy.okserver.OkDownload;

public class MyClassShowInfoListActivity extends AppBaseActivity {

    LinearLayout line_class;
    private TextView tv_info_icon1;// 作业
    private TextView tv_info_icon2;// 个人成绩
    private TextView tv_info_icon3; //智能补强
    private TextView tv_info_icon4;

    private TextView tv_info_icon5;

    private TextView tv_info_icon6;

    private TextView tv_info_icon7;

    private TextView tv_info_icon8;

    private TextView tv_info_icon9;

    private TextView tv_subject_name; //科目
    private TextView tv_level_class;//年级

    private TextView tv_info_zhineng;

    /**
     * Stays "" when the activity starts without extras. If extras exist but lack the "classId"
     * key, it becomes null, since Bundle.getString returns null for an absent key.
     */
    private String classId = ""; //班级id

    private String projectText = "";
    private String gradeText = "";

    private String classNameText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_show_info);
        Bundle extras = getIntent().getExtras();
        // Without extras the method stops here, so the subject and grade labels and the title are
        // never set, and every handler forwards the initial empty strings.
        if (extras == null) return;
        classId = extras.getString("classId");
        projectText = extras.getString("projectText");
        gradeText = extras.getString("gradeText");
        classNameText = extras.getString("classNameText");
        // tv_subject_name and tv_level_class must already have been found by initView by this
        // point. A missing extra is concatenated as the text "null", so the label reads "科目：null".
        tv_subject_name.setText("科目：" + projectText);
        tv_level_class.setText("年级：" + gradeText);
        // After the base handler runs, the right-hand "..." title button closes this screen.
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
        // Removes every task held by the OkDownload manager whenever this screen builds its views.
        OkDownload.getInstance().removeAll();
        // Every view is looked up inside mContentView, so that field must be set before initView
        // runs.
        tv_info_icon1 = (TextView) mContentView.findViewById(R.id.tv_info_icon1);
        tv_info_icon2 = (TextView) mContentView.findViewById(R.id.tv_info_icon2);
        tv_info_icon3 = (TextView) mContentView.findViewById(R.id.tv_info_icon3);
        tv_info_icon4 = (TextView) mContentView.findViewById(R.id.tv_info_icon4);
        tv_info_icon5 = (TextView) mContentView.findViewById(R.id.tv_info_icon5);
        tv_info_icon6 = (TextView) mContentView.findViewById(R.id.tv_info_icon6);
        tv_info_icon7 = (TextView) mContentView.findViewById(R.id.tv_info_icon7);
        tv_info_icon8 = (TextView) mContentView.findViewById(R.id.tv_info_icon8);
        tv_info_icon9 = (TextView) mContentView.findViewById(R.id.tv_info_icon9);
        tv_subject_name = (TextView) mContentView.findViewById(R.id.tv_subject_name);
        tv_level_class = (TextView) mContentView.findViewById(R.id.tv_level_class);
        tv_info_zhineng = (TextView) mContentView.findViewById(R.id.tv_info_zhineng);
        line_class = (LinearLayout) mContentView.findViewById(R.id.line_class);


    }

    @Override
    public void bindEvent() {
        tv_info_icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Homework is the only destination that receives the subject text as well as the
                // class id.
                Intent intent = new Intent(mContext, HomeworkQueryActivity.class);  //作业
                intent.putExtra("classId", classId);
                intent.putExtra("projectText", projectText);
                startActivity(intent);
            }
        });
        tv_info_icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyScoreActivity.class);  //成绩
                intent.putExtra("classId", classId);
                startActivity(intent);
            }
        });
        tv_info_icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntelligentPracticeActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
            }
        });
        // This label opens its screen without any class extras, so the destination does not depend
        // on which class is shown.
        tv_info_zhineng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GardenerSwordsActivity.class);
                startActivity(intent);
            }
        });
        // Tapping the class row as a whole opens the class screen for the same class id.
        line_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StudentClassActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);


            }
        });

        // Icons 4 to 9 open nothing; each one shows the same toast text.
        tv_info_icon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("该功能暂未开放");
            }
        });
        tv_info_icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("该功能暂未开放");
            }
        });
        tv_info_icon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("该功能暂未开放");
            }
        });
        tv_info_icon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("该功能暂未开放");
            }
        });
        tv_info_icon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("该功能暂未开放");
            }
        });
        tv_info_icon9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("该功能暂未开放");
            }
        });
    }

    @Override
    public void initEventData() {

    }

    /**
     * Nothing is fetched here; all the text on this screen comes from the intent extras.
     */
    @Override
    public void loadData() {

    }
}

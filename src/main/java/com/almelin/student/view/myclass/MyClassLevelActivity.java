/*
 * Class hub screen that opens the homework query, score and intelligent practice screens, each
 * started with this screen's classId as an extra. onCreate sets the layout and reads classId, and
 * initView wires the title bar and the three entry areas. initView also asks OkDownload to remove
 * all of its tasks whenever this screen is set up.
 */
package com.almelin.student.view.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.almelin.student.R;
import com.almelin.student.other.widget.titlebar.IRightButtonClickListener;
import com.almelin.student.view.AppBaseActivity;
import com.lzy.okserver.OkDownload;

/**
 * 功  能：我的班级--我的班级等级
 */

public class MyClassLevelActivity extends AppBaseActivity {

    private LinearLayout ll_zy_layout, ll_task_layout, iv_intelligent_practice_info;
    private String classId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_level);
        Bundle bundle = getIntent().getExtras();
        // Without extras classId stays empty and the empty string is passed on to every child
        // screen.
        if (bundle == null) {
            return;
        }

        classId = bundle.getString("classId");
    }

    @Override
    public void initView() {
        initTitle("我的班级", "...", new IRightButtonClickListener() {
            @Override
            public void right(View view) {
                super.right(view);
                finish();
            }
        });
        // Runs each time initView runs, before any entry area can be tapped.
        OkDownload.getInstance().removeAll();
        ll_zy_layout = findViewById(R.id.ll_zy_layout);
        ll_zy_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeworkQueryActivity.class);
                // Only classId is sent; HomeworkQueryActivity also reads projectText, which comes
                // back null there because this intent does not set it.
                intent.putExtra("classId", classId);
                startActivity(intent);
            }
        });
        ll_task_layout = findViewById(R.id.ll_task_layout);
        ll_task_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyScoreActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
            }
        });
        iv_intelligent_practice_info = findViewById(R.id.iv_intelligent_practice_info);
        iv_intelligent_practice_info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntelligentPracticeActivity.class);
                intent.putExtra("classId", classId);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initEventData() {
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void loadData() {
    }
}

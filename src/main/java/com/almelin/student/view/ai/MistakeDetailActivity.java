/*
 * Displays one wrong question within its knowledge point, both passed in through the launching
 * intent as serializable extras. The title bar shows the point title with a "mistakes" suffix. The
 * body prints the `toString()` of the group bean and of the question bean on separate lines.
 */
package com.almelin.student.view.ai;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GameMistakeListBean;
import com.almelin.student.other.adapter.mistake.PointGroupBean;
import com.almelin.student.view.AppBaseActivity;

public class MistakeDetailActivity extends AppBaseActivity {
    private GameMistakeListBean.SubjectBean childItem;
    private PointGroupBean groupItem;
    private TextView tvBarTitle;
    private TextView tv_subject_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistake_detail);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initEventData() {

    }

    /**
     * The extras "groupItem" and "childItem" must both be present. Each is dereferenced without a
     * null check, so a missing one throws when the text is built.
     */
    @Override
    public void initView() {
        tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        // The back icon closes the screen through the base activity's `finishActivity`.
        findViewById(R.id.iv_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        tv_subject_info = findViewById(R.id.tv_subject_info);
        groupItem = (PointGroupBean) getIntent().getSerializableExtra("groupItem");
        childItem = (GameMistakeListBean.SubjectBean) getIntent().getSerializableExtra("childItem");
        tvBarTitle.setText(groupItem.getPointTitle()+"错题");
        String group = "知识点数据："+groupItem.toString();
        String child = "题文数据："+childItem.toString();
        // Both beans are shown through their own `toString()`, so the visible text depends on how
        // those classes format themselves.
        tv_subject_info.setText(group+"\n"+child+"\n");
    }

    @Override
    public void bindEvent() {

    }
}

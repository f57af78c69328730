/*
 * Binds practice subjects to recycler rows that show the tags, the target accuracy and a status
 * badge, and opens the practice content screen on tap. The class id given at construction goes
 * with the tapped bean as the Intent extras "data" and "classId", so the opened activity receives
 * both.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.IntelligentPracticeBean;
import com.almelin.student.view.myclass.IntelligentPracticeContentActivity;

public class IntelligentPracticeAdapter extends SuperRecyclerAdapter<IntelligentPracticeBean> {

    /**
     * These view fields hold the most recently bound row only; each showData overwrites them, so
     * they are meaningful only inside that call.
     */
    private LinearLayout mRoot;

    private TextView mSubjectName, mSubjectPercent, mSubjectStatus;

    /**
     * The empty default is replaced by the constructor argument.
     */
    private String classId = "";

    @Override
    protected int getItemLayoutId() {
        return R.layout.intelligent_practice_item;
    }

    public IntelligentPracticeAdapter(Context context, String classId) {
        super(context);
        this.classId = classId;
    }

    @Override
    public void showData(MyViewHolder holder, final IntelligentPracticeBean data, final int position) {

        mRoot = (LinearLayout) holder.getView(R.id.root);

        mSubjectName = (TextView) holder.getView(R.id.subject_name);
        mSubjectPercent = (TextView) holder.getView(R.id.subject_percent);
        mSubjectStatus = (TextView) holder.getView(R.id.subject_status);

        mRoot = (LinearLayout) holder.getView(R.id.root);

        // Concatenating with "" turns any tag value into text, and a null value shows as "null".
        mSubjectName.setText("" + data.getSubjectTags());
        // A percent of 80 displays as "目标正确率：80%".
        mSubjectPercent.setText("目标正确率：" + data.getSubjectPercent() + "%");
        // An aiStatus of "-1" shows the running badge; any other value, including null, shows the
        // prepare badge.
        if ("-1".equals(data.getAiStatus())) {
            mSubjectStatus.setText(R.string.subject_running);
            mSubjectStatus.setBackgroundResource(R.drawable.subject_running);
        } else {
            mSubjectStatus.setText(R.string.subject_prepare);
            mSubjectStatus.setBackgroundResource(R.drawable.subject_prepare);
        }

        // Each bind sets a new listener that captures this row's final data, so a reused row opens
        // the bean it currently shows.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent p = new Intent(mContext, IntelligentPracticeContentActivity.class);
                p.putExtra("data", data);
                p.putExtra("classId", classId);
                mContext.startActivity(p);
            }
        });
    }
}

/*
 * Binds a ScoreBean into item_recent_score: the work name cut to a fixed length, the point
 * followed by "分", and a label chosen by the work type.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.ScoreBean;

public class ScoreAdapter extends SuperRecyclerAdapter<ScoreBean> {
    public ScoreAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void showData(MyViewHolder holder, ScoreBean data, int position) {
        TextView mWorkName;//作业名字
        TextView mTvPoint;//作业分数
        TextView mWorkType;//作业类型
        mWorkName = (TextView) holder.getView(R.id.tv_work_name);
        mTvPoint = (TextView) holder.getView(R.id.tv_point);
        mWorkType = (TextView) holder.getView(R.id.tv_work_type);
        // A name longer than 20 characters keeps its first 20 and gains "...", so a 25-character
        // name shows 20 characters plus "..."; a name of 20 or fewer is shown whole.
        if (data.getMarkName().length() > 20) {
            mWorkName.setText(data.getMarkName().substring(0, 20) + "...");
        } else {
            mWorkName.setText(data.getMarkName());
        }
        mTvPoint.setText(data.getPoint() + "分");
        // Only "0" gives "线下"; any other value, null included, gives "粉笔乐学".
        if ("0".equals(data.getWorkType())) {
            mWorkType.setText("线下");
        } else {
            mWorkType.setText("粉笔乐学");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recent_score;
    }
}

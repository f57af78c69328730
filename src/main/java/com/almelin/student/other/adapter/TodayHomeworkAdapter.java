/*
 * Binds a HomeworkBean into item_today_homework: the work text, a date line and a label chosen by
 * the work type.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.HomeworkBean;

public class TodayHomeworkAdapter extends SuperRecyclerAdapter<HomeworkBean> {
    public TodayHomeworkAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void showData(MyViewHolder holder, HomeworkBean data, int position) {
        TextView mWorkText;//作业文字
        TextView mWorkTime;//作业时间
        TextView mWorkType;//作业类型
        ImageView mWorkStatus;//作业状态
        mWorkText = (TextView) holder.getView(R.id.tv_work_text);
        mWorkTime = (TextView) holder.getView(R.id.tv_work_time);
        mWorkType = (TextView) holder.getView(R.id.tv_work_type);
        mWorkStatus = (ImageView) holder.getView(R.id.iv_work_status);
        mWorkText.setText(data.getWorkText());
        // The date line is a fixed string and is not read from the bean.
        mWorkTime.setText("5月13日 星期一");
        // Only "0" gives "线下"; any other value, null included, gives "粉笔乐学".
        if ("0".equals(data.getWorkType())) {
            mWorkType.setText("线下");
        } else {
            mWorkType.setText("粉笔乐学");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_today_homework;
    }
}

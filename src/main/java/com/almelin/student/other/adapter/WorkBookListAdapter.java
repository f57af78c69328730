/*
 * Fills each workbook row from a WorkBookBean, showing its title and a grade/subject/edition line,
 * and routes taps on the row's root view through the base adapter's click handling.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookBean;

public class WorkBookListAdapter extends SuperRecyclerAdapter<WorkBookBean> {
    @Override
    public void showData(SuperRecyclerAdapter<WorkBookBean>.MyViewHolder holder, WorkBookBean data, int position) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_des = (TextView) holder.getView(R.id.tv_des);
        tv_title.setText(data.getTitle());
        // Joins the three texts with slashes; because this is string concatenation, a null text
        // shows up as the word null rather than failing.
        tv_des.setText(data.getGradeText() + "/" + data.getProjectText() + "/" + data.getEditionText());
        setOnClick(holder.getView(R.id.root), data, position);
    }

    public WorkBookListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_workbook_item;
    }
}

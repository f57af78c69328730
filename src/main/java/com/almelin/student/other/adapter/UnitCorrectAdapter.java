/*
 * Binds each WorkBookReportBean.UnitCorrect into layout_unit_correct, putting its unit text and
 * its correct value into two text views. No click handling is set for these rows.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookReportBean;

public class UnitCorrectAdapter extends SuperRecyclerAdapter<WorkBookReportBean.UnitCorrect> {
    public UnitCorrectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void showData(MyViewHolder holder, WorkBookReportBean.UnitCorrect correctData, int position) {
        TextView unitText,unitCorrect;
        unitText = (TextView) holder.getView(R.id.tv_unit_text);
        unitCorrect = (TextView) holder.getView(R.id.tv_unit_correct);
        unitText.setText(correctData.getUnitText());
        unitCorrect.setText(correctData.getUnitCorrect());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_unit_correct;
    }
}

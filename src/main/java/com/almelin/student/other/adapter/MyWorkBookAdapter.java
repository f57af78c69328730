/*
 * Fills each workbook card from layout_my_work_book with labelled title, edition, subject and
 * grade plus the unit total and completed units. The card has two click targets: the report frame
 * opens WorkBookReportActivity directly, while the whole card goes to setOnClick for the adapter's
 * shared item handling.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.view.workbook.WorkBookReportActivity;

public class MyWorkBookAdapter extends SuperRecyclerAdapter<WorkBookBean> {

    public MyWorkBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_my_work_book;
    }

    @Override
    public void showData(final MyViewHolder holder, final WorkBookBean item, final int position) {

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvEdition = holder.getView(R.id.tv_edition);
        TextView tvProject = holder.getView(R.id.tv_project);
        TextView tvGrade = holder.getView(R.id.tv_grade);
        TextView tvUnitCount = holder.getView(R.id.tv_unit_count);
        TextView tvUnitCompleted = holder.getView(R.id.tv_unit_completed);
        FrameLayout fl_report = holder.getView(R.id.fl_view_report);

        // The prefixes are Chinese labels for workbook, edition, subject and grade, joined
        // directly before each value.
        tvTitle.setText("练习册："+item.getTitle());
        tvEdition.setText("版本："+item.getEditionText());
        tvProject.setText("科目："+item.getProjectText());
        tvGrade.setText("年级："+item.getGradeText());
        tvUnitCount.setText(item.getUnitNum());
        tvUnitCompleted.setText(item.getEndNum());

        // The id is held in a final local so the anonymous listener can capture it; the report
        // screen receives it under the extra key "bookNo".
        final String bookNo=item.getId();
        fl_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WorkBookReportActivity.class);
                intent.putExtra("bookNo",bookNo);
                mContext.startActivity(intent);
            }
        });
        setOnClick(holder.getView(R.id.cl_work_book_item), item, position);
    }
}

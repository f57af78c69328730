/*
 * Binds a workbook entry to the shared layout_workbook_item row, used for the error-book list. The
 * row shows the book title and a "grade/subject/edition" line, hides the status text and uses a
 * fixed book icon. Taps on the root view go to the base adapter's setOnClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookErrorBean;

public class WorkBookErrorAdapter extends SuperRecyclerAdapter<WorkBookErrorBean> {

    public WorkBookErrorAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder viewHolder, final WorkBookErrorBean item, int position) {
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_des = (TextView) viewHolder.getView(R.id.tv_des);
        tv_title.setText(item.getBookTitle());
        // The three parts are joined with "/". For example, grade "三年级", subject "数学" and edition
        // "人教版" give "三年级/数学/人教版".
        tv_des.setText(item.getGradeText() + "/" + item.getProjectText() + "/" + item.getEditionText());
        TextView tv_status = (TextView) viewHolder.getView(R.id.tv_status);
        // The status text is always hidden here, because the shared layout also serves the filter
        // list, which uses it.
        tv_status.setVisibility(View.GONE);
        ImageView iv_book = (ImageView) viewHolder.getView(R.id.iv_book);
        iv_book.setBackgroundResource(R.mipmap.icon_workbook_2);

        setOnClick(viewHolder.getView(R.id.root), item, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_workbook_item;
    }


}

/*
 * Shows each MyClassStudentBean as a row of layout_teacherback_item holding the student's name. It
 * registers the add and details views with the base adapter's setOnClick, each carrying the row's
 * bean and position.
 */
package com.almelin.student.view.newpage.aboutmy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.MyClassStudentBean;

import java.text.ParseException;

public class TeacherFeedBackAdapter extends SuperRecyclerAdapter<MyClassStudentBean> {
    public TeacherFeedBackAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder myViewHolder, final MyClassStudentBean bean, final int position) throws ParseException {
        TextView text_add = (TextView) myViewHolder.getView(R.id.text_add);
        TextView text_name = (TextView) myViewHolder.getView(R.id.text_name);
        TextView text_details = (TextView) myViewHolder.getView(R.id.text_details);
        // Only the name comes from the bean; the add and details views keep whatever text the
        // layout gives them.
        text_name.setText(bean.getStudentName());
        setOnClick(text_add, bean, position);
        setOnClick(text_details, bean, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_teacherback_item;
    }
}

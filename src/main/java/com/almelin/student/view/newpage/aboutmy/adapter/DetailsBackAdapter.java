/*
 * Binds one HomeWorkBean per row into layout_teacherbackdetails_item, showing the bean's date and
 * a labelled title. It registers the update and delete text views with the base adapter's
 * setOnClick for that row.
 */
package com.almelin.student.view.newpage.aboutmy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.HomeWorkBean;

import java.text.ParseException;

public class DetailsBackAdapter extends SuperRecyclerAdapter<HomeWorkBean> {
    public DetailsBackAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder myViewHolder, final HomeWorkBean bean, final int position) throws ParseException {
        TextView text_update = (TextView) myViewHolder.getView(R.id.text_update);
        TextView text_name = (TextView) myViewHolder.getView(R.id.text_name);
        TextView text_del = (TextView) myViewHolder.getView(R.id.text_del);
        TextView text_time = (TextView) myViewHolder.getView(R.id.text_time);
        // The date string is shown exactly as the bean returns it, with no parsing or
        // reformatting; the title gets a fixed label in front.
        text_time.setText(bean.getDate());
        text_name.setText("标题："+bean.getTitle());
        // Both action views are registered with the same bean and position.
        setOnClick(text_update, bean, position);
        setOnClick(text_del, bean, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_teacherbackdetails_item;
    }
}

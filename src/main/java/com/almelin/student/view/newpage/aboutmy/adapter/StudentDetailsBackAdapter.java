/*
 * Binds one HomeWorkBean per row into layout_studentbackdetails_item with a labelled title and the
 * raw date string. It hands the single look view to the base adapter's setOnClick with the row's
 * bean and position.
 */
package com.almelin.student.view.newpage.aboutmy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.HomeWorkBean;

import java.text.ParseException;

public class StudentDetailsBackAdapter extends SuperRecyclerAdapter<HomeWorkBean> {
    public StudentDetailsBackAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder myViewHolder, final HomeWorkBean bean, final int position) throws ParseException {
        TextView text_look = (TextView) myViewHolder.getView(R.id.text_look);
        TextView text_name = (TextView) myViewHolder.getView(R.id.text_name);
        TextView text_time = (TextView) myViewHolder.getView(R.id.text_time);
        text_name.setText("标题:"+bean.getTitle());
        text_time.setText(bean.getDate());
        // Unlike DetailsBackAdapter, only the look view is wired here, so these rows give no
        // update or delete click.
        setOnClick(text_look, bean, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_studentbackdetails_item;
    }
}

/*
 * Lists headline titles in a recycler view, one text view per row, and routes taps through the
 * base adapter's setOnClick with the row's bean and position.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.HeadLineBean;

public class HeadLineAdapter extends SuperRecyclerAdapter<HeadLineBean> {

    public HeadLineAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_one_item;
    }

    @Override
    public void showData(MyViewHolder holder, HeadLineBean data, final int position) {

        ((TextView)holder.getView(R.id.headline_new)).setText(data.getTitle());

        // The tap target is the title text view itself rather than a root container.
        setOnClick(holder.getView(R.id.headline_new),data,position);

    }
}

/*
 * Shows MyDistributionsBean records as RecyclerView rows of course text, a formatted time and a
 * money amount. Callers supply data through setList or addList, and the RecyclerView then reads
 * the count from getItemCount and fills recycled holders in onBindViewHolder.
 */
package com.almelin.student.other.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.MyDistributionsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DtbShareListAdapter extends RecyclerView.Adapter<DtbShareListAdapter.SampleViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<MyDistributionsBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so a later addList appends into that same
     * object; neither method notifies the adapter, so a notify call has to follow for rows to
     * refresh.
     */
    public void setList(List<MyDistributionsBean> list) {
        this.list = list;
    }

    public void addList(List<MyDistributionsBean> list){
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_my_dtb_share, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {
        MyDistributionsBean bean = list.get(position);
        // A null entry skips all three setText calls, so the recycled holder keeps the text it
        // last showed.
        if (bean != null) {
            String shareName = bean.getCourseText();
            String shareTime1 = bean.getInDate();
            String shareAmount = bean.getMoney();
            holder.shareName.setText(shareName);
            // InDate must be a decimal millisecond count, or Long.parseLong throws
            // NumberFormatException; 0 in a UTC default zone shows as 1970-01-01-00-00-00.
            holder.shareTime.setText(transferLongToDate("yyyy-MM-dd-HH-mm-ss", Long.parseLong(shareTime1)));
            holder.shareAmount.setText(shareAmount);
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default time zone and locale; a
     * null millSec throws when unboxed for the Date constructor.
     */
    public String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SampleViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView shareName;
        TextView shareTime;
        TextView shareAmount;

        public SampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

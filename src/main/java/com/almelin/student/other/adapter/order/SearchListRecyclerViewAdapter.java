/*
 * Turns NewSearchBean results into RecyclerView rows with a course title, a grade and project
 * label, a description, and a cover loaded through GlideImageLoader. Data enters through setList
 * or addList. Each bind sets the texts and attaches click and long-click handlers on layout1 that
 * forward to the OnItemClickListener given to setOnItemClickListener.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.web.NewSearchBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.widget.RoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchListRecyclerViewAdapter extends RecyclerView.Adapter<SearchListRecyclerViewAdapter.SampleViewHolder> {

    /**
     * Passed to GlideImageLoader for each cover and held for the adapter's lifetime.
     */
    private Context mContext;
    private List<NewSearchBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public SearchListRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given list itself, and addList appends into that same object. Neither method
     * tells the RecyclerView, so a notify call has to follow.
     */
    public void setList(List<NewSearchBean> list) {
        this.list = list;
    }

    public void addList(List<NewSearchBean> list) {
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_search, parent, false);
        return new SampleViewHolder(view);
    }

    /**
     * Formats epoch milliseconds with the given pattern in the default time zone; 0 with
     * yyyy-MM-dd gives 1970-01-01 in UTC.
     */
    public String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    @Override
    public void onBindViewHolder(final SampleViewHolder holder, final int position) {
        NewSearchBean bean = list.get(position);
        holder.search_bt.setText(bean.getCourseText());
        // Grade and project texts are joined with no separator, so G and P show as GP; a null part
        // appears as the word null through string concatenation.
        holder.search_nj.setText(bean.getGradeLevelText() + bean.getProjectTypeText());
        holder.search_ms.setText(bean.getCourseDes());
        GlideImageLoader.display(mContext, holder.search_cover, bean.getCourseCover());
        // Handlers are recreated on every bind, and the click passes the item at the position
        // captured when this holder was bound.
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
            }
        });
        // Returning true marks the long press as handled, so no click follows it.
        holder.layout1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onItemLongClick(holder.itemView, position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class SampleViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout1;
        TextView search_bt;
        RoundAngleImageView search_cover;
        TextView search_nj;
        TextView search_ms;

        public SampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

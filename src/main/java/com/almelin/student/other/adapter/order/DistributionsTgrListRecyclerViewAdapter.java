/*
 * Lists DistributionsPerBean entries in a RecyclerView, one list_item_dtb_cyz row each, showing
 * the avatar, the name and a date in yyyy-MM-dd form. setList sets and addList extends the list
 * that getItemCount and onBindViewHolder read.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.DistributionsPerBean;
import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DistributionsTgrListRecyclerViewAdapter extends RecyclerView.Adapter<DistributionsTgrListRecyclerViewAdapter.SampleViewHolder> {

    private Context mContext;
    private List<DistributionsPerBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public DistributionsTgrListRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<DistributionsPerBean> childVedios) {
        // Keeps the caller's list itself, so addList appends to that same list.
        this.list = childVedios;
    }

    public void addList(List<DistributionsPerBean> list) {
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dtb_cyz, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SampleViewHolder holder, final int position) {
        DistributionsPerBean vedio = list.get(position);
        GlideImageLoader.display(mContext, holder.headIv, vedio.getAgentCover());
        holder.fxName.setText(vedio.getAgentName());
        // inTime must be a decimal long string, or Long.parseLong throws NumberFormatException. It
        // is divided by 1000 with integer division before formatting, so 1500 becomes 1 and 999
        // becomes 0.
        holder.fxTime.setText(AppDateUtil.getStringByFormat(Long.parseLong(vedio.getInTime()) / 1000,"yyyy-MM-dd"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, which onBindViewHolder then reads.
     */
    public class SampleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headIv)
        ImageView headIv;
        @BindView(R.id.fxName)
        TextView fxName;
        @BindView(R.id.fxTime)
        TextView fxTime;


        public SampleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}

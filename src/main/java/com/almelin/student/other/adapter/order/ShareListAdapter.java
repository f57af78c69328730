/*
 * Lists ShareBean records as rows of shared user name, recharge time and recharge amount, each
 * shown exactly as the bean returns it. Data arrives through setList or addList, and the
 * RecyclerView reads it back through getItemCount and onBindViewHolder.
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
import com.almelin.student.bean.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.SampleViewHolder> {

    /**
     * Empty until data is supplied, so no rows show; setList swaps in the caller's list without
     * copying it.
     */
    private List<ShareBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setList(List<ShareBean> list) {
        this.list = list;
    }

    /**
     * Appends to whichever list is current and makes no notify call, so the caller must follow
     * with one.
     */
    public void addList(List<ShareBean> list){
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_my_share, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {
        ShareBean bean = list.get(position);
        // A null entry skips every setText, leaving the recycled holder with its previous text.
        if (bean != null) {
            String shareName = bean.getSharedUserName();
            String shareTime = bean.getRechargeTime();
            String shareAmount = bean.getRechargeAmount();
            holder.shareName.setText(shareName);
            // Unlike the time in DtbShareListAdapter, this string is displayed as it is, with no
            // parsing.
            holder.shareTime.setText(shareTime);
            holder.shareAmount.setText(shareAmount);
        }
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

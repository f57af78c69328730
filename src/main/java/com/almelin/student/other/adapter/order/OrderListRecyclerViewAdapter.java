/*
 * Adapts OrderBean records to RecyclerView rows with a title, a description cut at 65 characters,
 * amounts, a purchase count, an order time, a cover image and an optional discount figure. Several
 * bean fields go through TripesDesUtils.decode3Des before display, and the order time is also
 * parsed as epoch milliseconds and formatted. Each bind attaches new click and long-click handlers
 * to llOrder that forward to the listener from setOnItemClickListener, so that listener has to be
 * set before rows can be tapped.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.OrderBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.test.des.TripesDesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderListRecyclerViewAdapter extends RecyclerView.Adapter<OrderListRecyclerViewAdapter.SampleViewHolder> {

    /**
     * Used only to load cover images through GlideImageLoader.
     */
    private Context mContext;
    private List<OrderBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public OrderListRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list, not a copy, and addList appends into it. Neither method notifies
     * the adapter, so a notify call has to follow.
     */
    public void setList(List<OrderBean> list) {
        this.list = list;
    }

    public void addList(List<OrderBean> list){
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_order_list_one, parent, false);
        return new SampleViewHolder(view);
    }

    /**
     * Formats in the default time zone and locale; a null millSec throws when unboxed into Date.
     */
    public String transferLongToDate(String dateFormat, Long millSec) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    @Override
    public void onBindViewHolder(final SampleViewHolder holder, final int position) {
        OrderBean bean = list.get(position);
        holder.titleTv.setText(TripesDesUtils.decode3Des(bean.getOrderTitle()));
        String des;
        // Only lengths above 65 are cut. A 70-character description becomes its first 65
        // characters plus ..., 68 in all; exactly 65 stays whole, and null passes through
        // unchanged.
        if (bean.getOrderDes() != null && bean.getOrderDes().length() > 65){
            des = bean.getOrderDes().substring(0,65) + "...";

        } else {
            des = bean.getOrderDes();
        }
        holder.orderdes.setText(des);
        holder.orderAmount.setText(TripesDesUtils.decode3Des(bean.getOrderAmount()));
        holder.purchasesTv.setText(bean.getOrderbuyCount());
        if (!TextUtils.isEmpty(bean.getOrderTime())) {
            // The decoded value must be a decimal millisecond count, or Long.parseLong throws
            // NumberFormatException; 0 formats as 1970-01-01 00:00:00 in a UTC default zone.
            holder.orderTime.setText(transferLongToDate("yyyy-MM-dd HH:mm:ss", Long.parseLong(TripesDesUtils.decode3Des(bean.getOrderTime()))));
        }
        // When there is no discount amount, payAmount is cleared.
        if (!TextUtils.isEmpty(bean.getOrderDiscountAmount())){
            holder.payAmount.setText(TripesDesUtils.decode3Des(bean.getOrderDiscountAmount()));
        } else {
            // The reset matters because holders are recycled and would otherwise keep the previous
            // row's discount text.
            holder.payAmount.setText("");
        }

        GlideImageLoader.display(mContext, holder.coverIv, TripesDesUtils.decode3Des(bean.getSnapshots()));
        // The handler captures position at bind time, looks the item up again on click, and hands
        // the whole row view to the listener.
        holder.llOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
            }
        });
        // Returning true consumes the long press, so no ordinary click fires after it.
        holder.llOrder.setOnLongClickListener(new View.OnLongClickListener() {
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

        ConstraintLayout llOrder;
        ImageView coverIv;
        TextView titleTv;
        TextView orderAmount;
        TextView orderdes;
        TextView purchasesTv;
        TextView orderTime;
        TextView payAmount;
        View line1;
        TextView priceTv;

        public SampleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

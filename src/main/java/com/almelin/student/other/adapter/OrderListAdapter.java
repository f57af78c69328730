/*
 * Binds order entries into rows of list_item_order_list: cover image, title, remarks, the amount
 * prefixed with "¥", and a no-return notice. Rows get no click handler here.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.OrderDesBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

public class OrderListAdapter extends SuperRecyclerAdapter<OrderDesBean> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_order_list;
    }

    @Override
    public void showData(MyViewHolder holder, OrderDesBean item, int position) {
        ImageView coverIv = holder.getView(R.id.coverIv);
        TextView titleTv = holder.getView(R.id.titleTv);
        TextView remarkTv = holder.getView(R.id.tvremark);
        TextView amountTv = holder.getView(R.id.amount);
        TextView infoTv = holder.getView(R.id.classTypeMsg);

        GlideImageLoader.display(mContext, coverIv, item.getIcon());
        titleTv.setText(item.getTitle());
        remarkTv.setText(item.getRemarks());
        amountTv.setText("¥"+item.getAmount());
        // isClass chooses the notice text: one for purchased courses and one for purchased videos,
        // both saying returns are not supported after purchase.
        infoTv.setText(item.isClass()?"购买课程成功后不支持退货":"购买视频成功后不支持退货");

    }
}

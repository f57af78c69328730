/*
 * Shows a vertical list of order images, each an ImageView created in code and filled by Glide
 * from the MapBean's image value. It holds a replaceable list, a click listener and a context. A
 * tap passes the row index to the listener, which can look up the image through getLists().
 */
package com.almelin.student.view.newpage.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.been.MapBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单图片列表：一行一张图（id image_shopping），点击把下标交给监听去看大图。
 */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.MViewHolder> {
    private Context mContext;
    private List<MapBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public MapAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<MapBean> lists) {
        this.lists = lists;
    }

    public List<MapBean> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = DevicesUtil.dp2px(mContext, 8);
        ImageView image_shopping = new ImageView(mContext);
        image_shopping.setId(R.id.image_shopping);
        image_shopping.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image_shopping.setPadding(pad, pad, pad, pad);
        // Each image gets a fixed 200dp height across the full width, and CENTER_CROP fills that
        // box by trimming whichever side overflows, so all rows stay the same height whatever the
        // picture size.
        image_shopping.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DevicesUtil.dp2px(mContext, 200)));
        MViewHolder holder = new MViewHolder(image_shopping);
        holder.image_shopping = image_shopping;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        // Glide loads asynchronously, and when the same ImageView is bound again it replaces the
        // earlier request, so a recycled row does not end up showing the old picture.
        Glide.with(mContext).load(lists.get(position).getImg()).into(holder.image_shopping);
        holder.image_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_shopping;

        MViewHolder(View view) {
            super(view);
        }
    }
}

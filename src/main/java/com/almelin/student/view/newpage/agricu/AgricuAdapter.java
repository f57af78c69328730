/*
 * Shows a horizontal row of square image cells for one entry's pictures, each cell an ImageView
 * built in code and loaded by Glide from AllImageBean.getImg. The cell side is computed from the
 * screen width each time a holder is created, so every cell has the same size whatever the image.
 * setLists replaces the data, and the caller must notify the adapter to redraw.
 */
package com.almelin.student.view.newpage.agricu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.bean.AllImageBean;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业/同城信息列表里一条信息的配图横排：每张图是边长为屏宽三分之一左右的方格。
 */
public class AgricuAdapter extends RecyclerView.Adapter<AgricuAdapter.MViewHolder> {
    private Context mContext;
    private List<AllImageBean> lists = new ArrayList<>();

    public AgricuAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<AllImageBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 一屏约放三格：屏宽先减去 40dp（每格左右 5dp 的边距和两头的空白）再三等分
        int itemSize = (DevicesUtil.getScreenW(mContext) - DevicesUtil.dp2px(mContext, 40)) / 3;
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemSize, itemSize);
        lp.leftMargin = DevicesUtil.dp2px(mContext, 5);
        lp.rightMargin = DevicesUtil.dp2px(mContext, 5);
        image.setLayoutParams(lp);
        MViewHolder holder = new MViewHolder(image);
        holder.image_cover = image;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        // The image is cropped to fill the square, matching the view's own scale type.
        Glide.with(mContext).load(lists.get(position).getImg()).centerCrop().into(holder.image_cover);
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        ImageView image_cover;

        MViewHolder(View view) {
            super(view);
        }
    }
}

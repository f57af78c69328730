package com.almelin.student.view.newpage.agricu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.almelin.student.view.newpage.agricu.bean.CoverUrlBean;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 农业/同城信息列表里一条信息的配图横排：每张图是边长为屏宽三分之一左右的方格。
 * 以 https 开头的地址直接加载，其余按图片服务器上的相对路径加载。
 */
public class AgricuAdapter extends RecyclerView.Adapter<AgricuAdapter.MViewHolder> {
    private Context mContext;
    private List<CoverUrlBean> lists = new ArrayList<>();

    public AgricuAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<CoverUrlBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 三格加上每格左右各 5dp 的边距，共占去 40dp 左右，与编辑页的图片格一致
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
        String url = lists.get(position).getT_img_url();
        if (!url.toLowerCase().startsWith("https")) {
            url = "https://static.example/chalkImages/" + url;
        }
        Glide.with(mContext).load(url).centerCrop().into(holder.image_cover);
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

package com.almelin.student.view.newpage.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.been.Tablebeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖首页的店铺分类宫格：每格图标加分类名（id f4_play_record），选中的分类名标红；
 * 点击把下标交给监听，由页面改选中项并加载该类店铺。
 */
public class MustTableAdapter extends RecyclerView.Adapter<MustTableAdapter.MViewHolder> {
    private Context mContext;
    private FragmentActivity mActivity;
    private List<Tablebeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public MustTableAdapter(Context context, FragmentActivity activity) {
        this.mContext = context;
        this.mActivity = activity;
    }

    public void setLists(List<Tablebeen> lists) {
        this.lists = lists;
    }

    public List<Tablebeen> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = DevicesUtil.dp2px(mContext, 8);
        LinearLayout f4_play_record = new LinearLayout(mContext);
        f4_play_record.setId(R.id.f4_play_record);
        f4_play_record.setOrientation(LinearLayout.VERTICAL);
        f4_play_record.setGravity(Gravity.CENTER_HORIZONTAL);
        f4_play_record.setPadding(0, pad, 0, pad);
        f4_play_record.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image_icon = new ImageView(mContext);
        int size = DevicesUtil.dp2px(mContext, 40);
        f4_play_record.addView(image_icon, new LinearLayout.LayoutParams(size, size));
        TextView text_name = new TextView(mContext);
        text_name.setTextSize(13);
        text_name.setGravity(Gravity.CENTER);
        text_name.setSingleLine(true);
        f4_play_record.addView(text_name);
        MViewHolder holder = new MViewHolder(f4_play_record);
        holder.f4_play_record = f4_play_record;
        holder.image_icon = image_icon;
        holder.text_name = text_name;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        Tablebeen bean = lists.get(position);
        Glide.with(mActivity).load(bean.getImg()).into(holder.image_icon);
        holder.text_name.setText(bean.getTypeName());
        holder.text_name.setTextColor(bean.isIsclick() ? 0xFFFF1C47 : 0xFF333333);
        holder.f4_play_record.setOnClickListener(new View.OnClickListener() {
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
        View f4_play_record;
        ImageView image_icon;
        TextView text_name;

        MViewHolder(View view) {
            super(view);
        }
    }
}

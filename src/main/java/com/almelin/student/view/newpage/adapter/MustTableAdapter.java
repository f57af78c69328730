/*
 * Fills the takeaway home page's category grid, each cell a single centred TextView built in code.
 * A bind shows a Tablebeen's type name, colours it red when isIsclick() is true and grey
 * otherwise, and hands the index of a tapped cell to the listener. The adapter never changes the
 * selection itself; the page must update the beans and notify the adapter.
 */
package com.almelin.student.view.newpage.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.been.Tablebeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖首页的店铺分类宫格：每格一个分类名（id f4_play_record），选中的分类名标红；
 * 点击把下标交给监听，由页面改选中项并加载该类店铺。
 */
public class MustTableAdapter extends RecyclerView.Adapter<MustTableAdapter.MViewHolder> {
    private Context mContext;
    private List<Tablebeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * 宫格只用文字，activity 不需要另存
     */
    public MustTableAdapter(Context context, FragmentActivity activity) {
        this.mContext = context;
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
        TextView f4_play_record = new TextView(mContext);
        // Every cell gets the same fixed id, so a clicked view can be recognised by id.
        f4_play_record.setId(R.id.f4_play_record);
        f4_play_record.setTextSize(13);
        f4_play_record.setGravity(Gravity.CENTER);
        // A single line keeps each cell one row tall, so long names are cut off instead of growing
        // the grid.
        f4_play_record.setSingleLine(true);
        f4_play_record.setPadding(0, pad, 0, pad);
        // The width matches the cell the layout manager gives, and 8dp of top and bottom padding
        // set the height.
        f4_play_record.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MViewHolder holder = new MViewHolder(f4_play_record);
        holder.f4_play_record = f4_play_record;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        Tablebeen bean = lists.get(position);
        holder.f4_play_record.setText(bean.getTypeName());
        // The colour is reset on every bind, so a reused cell never keeps another category's
        // highlight.
        holder.f4_play_record.setTextColor(bean.isIsclick() ? 0xFFFF1C47 : 0xFF333333);
        holder.f4_play_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position; after the list changes the adapter must be notified
                // so that taps map to the right category.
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
        TextView f4_play_record;

        MViewHolder(View view) {
            super(view);
        }
    }
}

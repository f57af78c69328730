/*
 * Renders the category column of a shop page as a RecyclerView of single TextViews built in code.
 * It keeps the list of ClassBeen items and the index of the selected one. onBindViewHolder
 * compares each position with that index to choose the highlighted or plain colours. A tap only
 * reports the position, so the caller must call setBe_selected_item and then notify for the
 * highlight to move.
 */
package com.almelin.student.view.newpage.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.ClassBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺页左侧的商品分类栏：一行一个分类名（id line_bag），选中的一行白底红字，
 * 其余灰底黑字；点击把下标交给监听，由页面决定是否切换选中项。
 */
public class ClassTabAdapter extends RecyclerView.Adapter<ClassTabAdapter.MViewHolder> {
    private Context mContext;
    private List<ClassBeen> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;
    /** 选中的下标 */
    private int be_selected_item = 0;

    public ClassTabAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<ClassBeen> lists) {
        this.lists = lists;
    }

    /**
     * Returns the live backing list, not a copy, so the caller can read the current category
     * through getLists().get(getBe_selected_item()).
     */
    public List<ClassBeen> getLists() {
        return lists;
    }

    public int getBe_selected_item() {
        return be_selected_item;
    }

    /**
     * 只记下标，调用方随后自己 notify
     */
    public void setBe_selected_item(int be_selected_item) {
        this.be_selected_item = be_selected_item;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = DevicesUtil.dp2px(mContext, 14);
        TextView line_bag = new TextView(mContext);
        line_bag.setId(R.id.line_bag);
        line_bag.setGravity(Gravity.CENTER);
        line_bag.setTextSize(14);
        // Vertical padding is the full 14dp while the sides get half of it; if 14dp converts to
        // 42px, the sides get 21px.
        line_bag.setPadding(pad / 2, pad, pad / 2, pad);
        line_bag.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MViewHolder holder = new MViewHolder(line_bag);
        holder.line_bag = line_bag;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        holder.line_bag.setText(lists.get(position).getTypeName());
        // Both branches set colours because recycled holders keep the previous row's styling;
        // index 0 is highlighted until another index is set.
        if (position == be_selected_item) {
            holder.line_bag.setBackgroundColor(Color.WHITE);
            holder.line_bag.setTextColor(0xFFFF1C47);
        } else {
            holder.line_bag.setBackgroundColor(0xFFF5F5F5);
            holder.line_bag.setTextColor(0xFF333333);
        }
        holder.line_bag.setOnClickListener(new View.OnClickListener() {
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
        TextView line_bag;

        MViewHolder(View view) {
            super(view);
        }
    }
}

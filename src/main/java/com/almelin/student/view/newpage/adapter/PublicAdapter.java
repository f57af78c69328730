/*
 * Binds a list of MangeClassBean entries to rows inflated from public_item, each showing the
 * bean's type name in text_xiangji. The caller supplies the data through setLists and a click
 * receiver through setOnItemClick, and a tap on a row's line_take_phone container reports that
 * row's adapter position to the receiver. setLists only swaps the list reference, so the caller
 * must notify the adapter afterwards for the RecyclerView to redraw.
 */
package com.almelin.student.view.newpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.MangeClassBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹框里的商品分类单选列表（与 PublicCliectAdapter 同一行布局 public_item），
 * 点击一行把列表下标交给监听，弹框由调用方关闭。
 */
public class PublicAdapter extends RecyclerView.Adapter<PublicAdapter.MViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setLists is called. setLists may replace it
     * with null, which getItemCount also treats as 0.
     */
    private List<MangeClassBean> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;

    public PublicAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLists(List<MangeClassBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MViewHolder(LayoutInflater.from(mContext).inflate(R.layout.public_item, null));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        holder.text_xiangji.setText(lists.get(position).getTypeName());
        // The listener gets the position the row had when it was bound. The caller maps it back to
        // its own copy of the list.
        holder.line_take_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onRecyclerItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists == null ? 0 : lists.size();
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it directly.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_xiangji;
        AutoLinearLayout line_take_phone;

        MViewHolder(View itemView) {
            super(itemView);
            text_xiangji = (TextView) itemView.findViewById(R.id.text_xiangji);
            line_take_phone = (AutoLinearLayout) itemView.findViewById(R.id.line_take_phone);
        }
    }
}

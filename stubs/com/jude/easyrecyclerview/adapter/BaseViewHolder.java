// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a row holder inflated from a layout.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 行的 ViewHolder：用 layoutRes 建行，$(id) 找子 View，setData 由子类填一行的数据。
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }

    /** 子类在这里把 data 填进行里；RecyclerArrayAdapter 绑定每一行时调用 */
    public void setData(M data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** 这一行在数据列表里的位置 */
    protected int getDataPosition() {
        // Unlike the library, no header count is subtracted.
        return getAdapterPosition();
    }
}

/*
 * Wraps the layout given to the constructor as a RecyclerView holder, with no extra state or
 * binding.
 */
package com.almelin.student.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表无数据时显示的空视图 ViewHolder，持有传入的空布局。
 */
public class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {

    public DefaultEmptyViewHolder(View itemView) {
        super(itemView);
    }
}

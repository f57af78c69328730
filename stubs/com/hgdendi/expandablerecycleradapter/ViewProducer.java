// Stand-in for ExpandableRecyclerAdapter (com.hgdendi.expandablerecycleradapter): makes an extra row, such as the empty view.
package com.hgdendi.expandablerecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 生成、绑定一行额外的视图（列表为空时显示的空视图）。
 */
public interface ViewProducer {

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(RecyclerView.ViewHolder holder);
}

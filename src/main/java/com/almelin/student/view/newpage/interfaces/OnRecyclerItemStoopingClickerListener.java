/*
 * Callbacks for a grouped list: add and delete per position, clicks by category, and clicks
 * located by group and child positions.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public interface OnRecyclerItemStoopingClickerListener {

    void onRecyclerItemClick(View view,int Category);

    void addBtn(View view, int position);

    void deleteBtn(View view, int position);

    void OnRecyclerItemStoopingItemClick(View view,int groupPosition,int childPosition);

    /**
     * Adds a third index, positionGroup, alongside the group and child positions.
     */
    void OnRecyclerItemStoopinggroupPositionItemClick(View view,int groupPosition,int childPosition,int positionGroup);

}

/*
 * Item callbacks for a two-level list: one takes a category, one a group position, one both group
 * and child positions.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public interface OnRecyclerItemCommentClickerListener {
    void onRecyclerItemClick(View view,int Category);

    void onRecyclerItemLongClick(View view,int grouppostion);

    void onRecyclerTwoConmmentItemClick(View view,int grouppostion,int childpostion);

}

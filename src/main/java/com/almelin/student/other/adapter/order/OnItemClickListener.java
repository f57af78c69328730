/*
 * Row callback: a tap gets view, item and position; a long press gets view and position.
 */
package com.almelin.student.other.adapter.order;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object data, int position);
    void onItemLongClick(View view, int position);
}

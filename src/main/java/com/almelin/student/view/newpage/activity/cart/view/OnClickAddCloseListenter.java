/*
 * Click callback that reports the clicked view, three nested positions and a count.
 */
package com.almelin.student.view.newpage.activity.cart.view;

import android.view.View;

public interface OnClickAddCloseListenter {
    void onItemClick(View v, int groupPosition, int rvPosition, int position, int count);
}

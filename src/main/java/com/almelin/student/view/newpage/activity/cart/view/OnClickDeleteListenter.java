/*
 * Delete click callback that reports the clicked view with its group and item positions.
 */
package com.almelin.student.view.newpage.activity.cart.view;

import android.view.View;

public interface OnClickDeleteListenter {
    void onItemClick(View v, int groupPosition, int position);
}

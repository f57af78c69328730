/*
 * Click callback that passes a checked flag, the clicked view and two positions.
 */
package com.almelin.student.view.newpage.activity.cart.view;

import android.view.View;

public interface OnClickListenterModel {
    void onItemClick(boolean ischeked, View v, int position, int pposition);
}

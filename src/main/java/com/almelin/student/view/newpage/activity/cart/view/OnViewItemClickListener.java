package com.almelin.student.view.newpage.activity.cart.view;

import android.view.View;

/**
 * Click callback that passes a checked flag, the clicked view and one position.
 */
public interface OnViewItemClickListener {
    void onItemClick(boolean ischeked, View v, int position);
}

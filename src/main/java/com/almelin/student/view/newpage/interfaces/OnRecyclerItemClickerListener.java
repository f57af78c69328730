/*
 * Click and long-click callbacks, each given the view and its item position.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public interface OnRecyclerItemClickerListener {

    void onRecyclerItemClick(View view, int position);

    void onRecyclerItemLongClick(View view, int position);

}

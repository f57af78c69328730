package com.almelin.student.view.newpage.activity.cart.view;

import android.view.View;

/**
 * Listener contract for a nested shopping-cart list, covering item clicks, add and delete buttons,
 * and clicks that carry one to three position indices along with the clicked view.
 */
public interface OnRecyclerItemStoopingCartClickerListener {
    void onRecyclerItemClick(View v, int postion);
    void addBtn(View v, int postion, int position);
    void deleteBtn(View v, int postion, int position);

    void OnRecyclerItemStoopingItemClick(View v, int postion, int groupPosition);
    void OnRecyclerItemStoopinggroupPositionItemClick(View v, int postion, int groupPosition, int posit);

}

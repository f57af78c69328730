/*
 * Callback for a row click, passing the clicked view and position.
 */
package com.almelin.student.other.adapter;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position);
}

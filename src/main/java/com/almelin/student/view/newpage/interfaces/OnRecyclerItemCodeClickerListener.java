/*
 * Two per-item callbacks: one passes a name string, the other two code strings and the item
 * position.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public interface OnRecyclerItemCodeClickerListener {

    void onRecyclerItemPhoneClick(View view,String fstroder_name);

    void onRecyclerItemTiJiaoClick(View view, String codeEt,String codeFirst,int position);

}

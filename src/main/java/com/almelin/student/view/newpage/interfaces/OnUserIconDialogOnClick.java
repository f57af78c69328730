/*
 * Three click callbacks for a user icon dialog, each receiving the clicked view.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public interface OnUserIconDialogOnClick {
    public void onXCClick(View view);

    public void onPZClick(View view);

    public void onCancelClick(View view);
}

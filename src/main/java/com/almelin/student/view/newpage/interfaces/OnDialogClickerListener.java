/*
 * Left and right click callbacks for an AlertDialog, each receiving the clicked view and dialog.
 */
package com.almelin.student.view.newpage.interfaces;

import android.app.AlertDialog;
import android.view.View;

public interface OnDialogClickerListener {
    void onLeftRecyclerItemClick(View view, AlertDialog dialog);

    void onRightclerItemClick(View view, AlertDialog dialog);
}

/*
 * Confirm and cancel callbacks for a dialog, each given the clicked view.
 */
package com.almelin.student.view.newpage.interfaces;

import android.view.View;

public interface OnMsgDialogOnClick {
    public void onConfirmClick(View view);

    public void onCancelClick(View view);
}

/*
 * Two-button AlertDialog callbacks; only the right-hand one also receives the EditText, letting
 * the handler read its input.
 */
package com.almelin.student.view.newpage.interfaces;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public interface OnEditorDialogClickerListener {
    void onLeftRecyclerItemClick(View view, AlertDialog dialog);

    void onRightclerItemClick(View view, AlertDialog dialog, EditText mEtext);
}

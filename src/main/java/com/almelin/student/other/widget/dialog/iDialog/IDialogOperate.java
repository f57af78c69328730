/*
 * Callback pair for a dialog's confirm and cancel actions.
 */
package com.almelin.student.other.widget.dialog.iDialog;

public interface IDialogOperate {

    void onSure();

    void onCancel();
}

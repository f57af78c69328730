/*
 * Callbacks for a dialog offering share, feedback, report and cancel actions.
 */
package com.almelin.student.other.widget.dialog.iDialog;

public interface MoreDialogOperate {

    void onShare();

    void onFeedBack();

    void onReport();

    void onCancel();


}

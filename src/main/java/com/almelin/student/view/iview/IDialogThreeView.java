/*
 * Three no-argument dialog callbacks for cancel, sure and close.
 */
package com.almelin.student.view.iview;

public interface IDialogThreeView {
    void cancel();
    void onSure();
    void onClose();
}

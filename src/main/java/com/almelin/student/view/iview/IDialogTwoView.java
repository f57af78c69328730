/*
 * Two no-argument dialog callbacks for cancel and sure.
 */
package com.almelin.student.view.iview;

public interface IDialogTwoView {
    void cancel();
    void onSure();
}

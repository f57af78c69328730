/*
 * Dialog button callbacks for cancel, sure, sound and no-sound choices.
 */
package com.almelin.student.view.iview;

public interface IDialogSoundView {
    void cancel();
    void onSound();
    void onSure();
    void onNoSound();

}

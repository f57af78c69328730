/*
 * One failure callback with a message and two separate no-argument success callbacks.
 */
package com.almelin.student.view.iview;

public interface ISyncCouresView {
    void syncFail(String msg);

    void syncMusicSuccess();

    void syncRequireSuccess();


}

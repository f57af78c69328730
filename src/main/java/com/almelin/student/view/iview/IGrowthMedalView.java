/*
 * Receives a MedalBean on success, while the error callback carries no message.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.MedalBean;

public interface IGrowthMedalView {

    void showMedalList(MedalBean info);

    void showMedalError();
}

/*
 * Receives a LevelDataBean on success, while the error callback carries no message.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.LevelDataBean;

public interface IGrowthLevelView {

    void showLevelList(LevelDataBean info);

    void showLevelError();
}

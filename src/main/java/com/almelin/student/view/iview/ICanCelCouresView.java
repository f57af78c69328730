/*
 * View callbacks for course cancellation: a CancelCourseBean list, an error string, and two
 * DoClassCancelBean results, one for state and one for confirmation.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.CancelCourseBean;
import com.almelin.student.bean.DoClassCancelBean;

public interface ICanCelCouresView {
    void showCancelCouresList(CancelCourseBean info);

    void showLevelError(String string);

    void getCancelCouresState(DoClassCancelBean myGrowBean);

    void getCancelCouresConfirm(DoClassCancelBean myGrowBean);
}

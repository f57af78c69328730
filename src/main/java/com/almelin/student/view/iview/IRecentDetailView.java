/*
 * Two outcome pairs: loading a RecentCurriculum detail, and an import that reports success with a
 * class id or failure with a message.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.RecentCurriculum;

public interface IRecentDetailView {
    void showRecentDetail(RecentCurriculum curriculum);

    void showLoadFail(String string);

    void importSuccess(String classId);

    void importFail(String msg);
}

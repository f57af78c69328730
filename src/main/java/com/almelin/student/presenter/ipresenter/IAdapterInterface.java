package com.almelin.student.presenter.ipresenter;

import com.almelin.student.bean.CouresDetailBean;

/**
 * A single callback that shows a header from course details, a flag and the total study time.
 */
public interface IAdapterInterface {

    void showHead(CouresDetailBean couresDetailBean, boolean isMySet, long totalStudyTime);
}

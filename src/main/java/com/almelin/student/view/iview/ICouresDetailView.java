/*
 * View callbacks for a course detail screen that deliver the detail bean, a reward status bean, or
 * a failure string.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.CouresDetailBean;
import com.almelin.student.bean.PreferenceStatusBean;

public interface ICouresDetailView {
    void showCouresDetail(CouresDetailBean info);

    /**
     * 展示打赏状态
     * @param preferenceStatusBean 打赏状态实体类
     */
    void getPreferenceStatus(PreferenceStatusBean preferenceStatusBean);

    void showLoadFail(String string);
}

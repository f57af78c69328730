/*
 * View callbacks that deliver either a list of AreaCodeBean entries or an error message.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.AreaCodeBean;

import java.util.List;

public interface IAreaCodeListView {
    void success(List<AreaCodeBean> list);
    void error(String errorMsg);
}

/*
 * Delivers either a NoPayListBean page or an error message to the view.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.NoPayListBean;

public interface INoPayListView {
    void showList(NoPayListBean pageBean);

    void onError(String msg);
}

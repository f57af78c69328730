/*
 * Passes a subject id, count number and work id to its own HomeWorkModel, which delivers a list of
 * HomeWorkItemBean through the caller's callback.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.HomeWorkItemBean;
import com.almelin.student.model.HomeWorkModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;

public class HomeWorkPresenter {
    private HomeWorkModel model = new HomeWorkModel();

    public void getSubjectInfo(String subjectId,String countNo, String workId,DataListResponseCallback<HomeWorkItemBean> dataListResponseCallback) {
        model.getSubjectInfo(subjectId,countNo,workId,dataListResponseCallback);
    }

}

/*
 * Lists courses and the project type and edition options through a FreeVideoModel made in the
 * constructor. Course queries have the stored location added in front of the caller's filters,
 * while the other two calls take only a callback.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.ProjectEditionBean;
import com.almelin.student.bean.ProjectTypeBean;
import com.almelin.student.model.FreeVideoModel;
import com.almelin.student.other.Utils.UserInfoNewUtil;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;

public class FreeVideoPresenter {

    private FreeVideoModel model;

    public FreeVideoPresenter() {
        model = new FreeVideoModel();
    }

    public void getCourseLists(String gradeId ,String subjectId, String versionId,
                               String stuId, String category ,String keyword, String page,
                               DataListResponseCallback<CourseVedioBean> dataListResponseCallback){
        // Longitude goes before latitude here, and both are read fresh on every request. The
        // filters and the page are strings passed through unchanged.
        model.getCourseLists(UserInfoNewUtil.getLongitude(), UserInfoNewUtil.getLatitude(),
                gradeId,subjectId,versionId,stuId,category,keyword,page,dataListResponseCallback);
    }


    public void getProjectTypeList(DataListResponseCallback<ProjectTypeBean> dataListResponseCallback){
        model.getProjectTypeList(dataListResponseCallback);
    }

    public void getProjectEditionList(DataListResponseCallback<ProjectEditionBean> dataListResponseCallback){
        model.getProjectEditionList(dataListResponseCallback);
    }
}

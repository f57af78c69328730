/*
 * Serves one screen with a narrow set of requests: banners, version update, course lists,
 * headlines, user messages and grades. Each call goes to its own HomeCourseModel with arguments in
 * the same order. Results reach the caller only through the supplied callback, and the presenter
 * adds no ordering between calls.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.bean.GradeClassBean;
import com.almelin.student.bean.HeadLineBean;
import com.almelin.student.bean.MsgBean;
import com.almelin.student.model.HomeCourseModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.test.json.bean.BannerBean;
import com.almelin.student.test.json.bean.VersionUpdateBean;

/**
 * 名师讲堂 页面处理
 */

public class LibraryPresenter {

    /**
     * A separate HomeCourseModel instance from the one HomeCoursePresenter creates, though both
     * call the same model methods.
     */
    private HomeCourseModel homeCourseModel = new HomeCourseModel();


    // banner
    public void getBannerData(DataListResponseCallback<BannerBean> dataListResponseCallback) {
        homeCourseModel.getBannerData(dataListResponseCallback);
    }

    // 版本升级
    public void getUpdateVersion(DataResponseCallback<VersionUpdateBean> courseVedioBeanResponseCallback) {
        homeCourseModel.getUpdateVersion(courseVedioBeanResponseCallback);
    }

    /**
     * 获取课程列表
     * @param gradeId   年级ID
     * @param courseType    课程类型（0：默认，1：同步课程，2：专项课程）
     * @param stageId   学期ID
     * @param courseId  培优类型id
     * @param publisherId   版本id
     * @param subjectId     科目
     * @param page  第几页数据
     * @param courseVedioBeanResponseCallback  回调
     */
    public void getCourseLists(String gradeId, String courseType, String stageId, String courseId,
                               String publisherId, String subjectId, String page,
                               DataListResponseCallback<CourseVedioBean> courseVedioBeanResponseCallback) {
        // The seven Strings are forwarded in the same order as HomeCoursePresenter.getCourseLists.
        homeCourseModel.getCourseLists(gradeId,courseType,stageId,courseId,publisherId,subjectId,page,courseVedioBeanResponseCallback);
    }

    /**
     * 获取头条列表
     */
    public void getHeadLineLists(String gradeId, String page, DataListResponseCallback<HeadLineBean> callback){
        // Takes gradeId and page as Strings already, whereas HomeCoursePresenter.getNewMoreLists
        // converts Integers before this same model call.
        homeCourseModel.getHeadLineLists(gradeId,page,callback);
    }

    /**
     *  留言列表
     */
    public void getUserMsgs(DataListResponseCallback<MsgBean> callback){
        homeCourseModel.getUserMsgs(callback);
    }

    /**
     * 获取年级列表
     */
    public void getGradeLists( DataResponseCallback<GradeClassBean> callback){
        // Delivers a single GradeClassBean, the same call as in HomeCoursePresenter.
        homeCourseModel.getGradeLists(callback);
    }
}

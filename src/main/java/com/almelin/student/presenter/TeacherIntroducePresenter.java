/*
 * Forwards teacher-profile requests to one TeacherIntroduceModel: fetching a teacher's info, and
 * adding or removing the teacher from favourites; results reach the caller only through its
 * callbacks.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.TeacherInfoBean;
import com.almelin.student.model.TeacherIntroduceModel;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.ResponseCallback;

public class TeacherIntroducePresenter {

    /**
     * One model instance is created with the field, so every call from this presenter goes through
     * the same model object.
     */
    private TeacherIntroduceModel teacherIntroduceModel = new TeacherIntroduceModel();

    public void getTeacherInfo(String teacherId, String orderVouchersId, DataResponseCallback<TeacherInfoBean> dataResponseCallback) {
        teacherIntroduceModel.getTeacherInfo(teacherId, orderVouchersId, dataResponseCallback);
    }

    public void collectTeacher(String teacherId, ResponseCallback responseCallback) {
        teacherIntroduceModel.collectTeacher(teacherId, responseCallback);
    }

    public void delCollectTeacher(String teacherId, ResponseCallback responseCallback) {
        teacherIntroduceModel.delCollectTeacher(teacherId, responseCallback);
    }
}

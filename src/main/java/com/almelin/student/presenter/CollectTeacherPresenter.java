/*
 * Adds, removes and pages through collected teachers by forwarding arguments to a
 * CollectTeacherModel made in the constructor. Add and delete report through a
 * DataResponseCallback<Object>, and the list comes back through a list callback of Teacher.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.Teacher;
import com.almelin.student.model.CollectTeacherModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

public class CollectTeacherPresenter {

    private CollectTeacherModel teacherModel;

    public CollectTeacherPresenter(){
        teacherModel = new CollectTeacherModel();
    }

    public void addCollectTeacher(String teacherId, DataResponseCallback<Object> dataResponseCallback){

        teacherModel.addCollectTeacher(teacherId,dataResponseCallback);

    }

    public void delCollectTeacher(String teacherId, DataResponseCallback<Object> dataResponseCallback){

        teacherModel.delCollectTeacher(teacherId, dataResponseCallback);

    }

    public void getCollectTeacherList(String fields, String page, DataListResponseCallback<Teacher> dataListResponseCallback){

        // fields and page are plain strings handed through without parsing.
        teacherModel.getCollectTeacherList(fields,page,dataListResponseCallback);

    }


}

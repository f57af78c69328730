/*
 * Fetches answer lists for a subject by handing the subject id and callback straight to an
 * AnswerModel made in the constructor. Results arrive only through that callback.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.AnswerBean;
import com.almelin.student.model.AnswerModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;

public class AnswerPresenter {

    private AnswerModel answerModel;


    public AnswerPresenter(){
        answerModel = new AnswerModel();
    }

    public void getAnswerLists(String subjectId, DataListResponseCallback<AnswerBean> dataResponseCallback5){
        answerModel.getAnswerLists(subjectId, dataResponseCallback5);

    }

}

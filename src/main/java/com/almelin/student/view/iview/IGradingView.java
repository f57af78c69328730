/*
 * View for grading data whose showList is overloaded for Grading, ResponseBean and GradingDetails.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.Grading;
import com.almelin.student.bean.GradingDetails;
import com.almelin.student.bean.response.ResponseBean;

/**
 * The static type of the argument picks which showList overload runs, and onError carries no
 * message.
 */
public interface IGradingView {
    void showList(Grading gradingDetails);

    void onError();

    void showList(ResponseBean responseBean);

    void showList(GradingDetails gradingDetails);
}

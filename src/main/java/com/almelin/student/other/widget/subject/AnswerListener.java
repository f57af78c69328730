/*
 * Callbacks for switching to a page number and for submitting a list of answer cards.
 */
package com.almelin.student.other.widget.subject;

import java.util.List;

public interface AnswerListener {
    void switchPage(Integer page);
    void submitAnswer(List<USubjectViews.AnswerCard> data);
}

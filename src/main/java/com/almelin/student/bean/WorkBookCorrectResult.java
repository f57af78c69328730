/*
 * Carries the result of grading a workbook: a pass-rate string and a list of wrong items as
 * WorkUnitSubjectsBean entries, on top of whatever ResponseBean supplies.
 */
package com.almelin.student.bean;

import com.almelin.student.bean.response.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 练习册 批改结果
 */

public class WorkBookCorrectResult extends ResponseBean implements Serializable {

    private String testPassRate;
    private List<WorkUnitSubjectsBean> mistakeList;

    public String getTestPassRate() {
        return testPassRate;
    }

    public void setTestPassRate(String testPassRate) {
        this.testPassRate = testPassRate;
    }

    public List<WorkUnitSubjectsBean> getMistakeList() {
        return mistakeList;
    }

    public void setMistakeList(List<WorkUnitSubjectsBean> mistakeList) {
        this.mistakeList = mistakeList;
    }

    /**
     * Prints only this class's two fields, not any inherited from ResponseBean; the list prints
     * through List's toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "WorkBookCorrectResult{" +
                "testPassRate='" + testPassRate + '\'' +
                ", mistakeList=" + mistakeList +
                '}';
    }
}

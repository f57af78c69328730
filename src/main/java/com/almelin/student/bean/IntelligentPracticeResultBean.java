/*
 * Extends ResponseBean with a smart-practice result: three String figures for pass rate, pass and
 * rate, plus a list of mistake entries, with getters and setters only.
 */
package com.almelin.student.bean;

import com.almelin.student.bean.response.ResponseBean;

import java.io.Serializable;
import java.util.List;

public class IntelligentPracticeResultBean extends ResponseBean implements Serializable {
    private String testPassRate;
    private String testPass;
    private String testRate;

    /**
     * Null until set; the setter keeps the caller's list reference rather than copying it.
     */
    private List<IntelligentPracticeResultContentBean> mistakeList;

    public String getTestPassRate() {
        return testPassRate;
    }

    public void setTestPassRate(String testPassRate) {
        this.testPassRate = testPassRate;
    }

    public String getTestPass() {
        return testPass;
    }

    public void setTestPass(String testPass) {
        this.testPass = testPass;
    }

    public String getTestRate() {
        return testRate;
    }

    public void setTestRate(String testRate) {
        this.testRate = testRate;
    }

    public List<IntelligentPracticeResultContentBean> getMistakeList() {
        return mistakeList;
    }

    public void setMistakeList(List<IntelligentPracticeResultContentBean> mistakeList) {
        this.mistakeList = mistakeList;
    }
}

/*
 * Serializable holder for a study report's state and timeline id strings, with accessors and a
 * toString that prints both.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class GameStudyRePortBean implements Serializable{

    private String state;
    private String timeLineId;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimeLineId() {
        return timeLineId;
    }

    public void setTimeLineId(String timeLineId) {
        this.timeLineId = timeLineId;
    }

    @Override
    public String toString() {
        // Quotes both values, so a null prints as 'null' and an empty string as ''.
        return "GameStudyRePortBean{" +
                "state='" + state + '\'' +
                ", timeLineId='" + timeLineId + '\'' +
                '}';
    }
}

/*
 * Wraps the list of recent classes held in newData; the list is null until set.
 */
package com.almelin.student.bean;

import java.util.List;

//最近上课
public class RecentCurriculum {
    List<newData> newData;

    public List<newData> getNewData() {
        return newData;
    }

    public void setNewData(List<newData> newData) {
        this.newData = newData;
    }
}

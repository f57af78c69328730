/*
 * Holds one score line, a mark name, a point value and a work type, all as strings. toString
 * prints all three for logging.
 */
package com.almelin.student.bean;

public class ScoreBean {

    private String markName;
    private String point;
    private String workType;

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Override
    public String toString() {
        // Plain concatenation, so a null field shows as the word null inside quotes.
        return "ScoreBean{" +
                "markName='" + markName + '\'' +
                ", point='" + point + '\'' +
                ", workType='" + workType + '\'' +
                '}';
    }
}

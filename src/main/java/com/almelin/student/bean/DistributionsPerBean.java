/*
 * Holds one promoter row as three strings, passed through without conversion.
 */
package com.almelin.student.bean;

/**
 * 分销推广人列表的一项
 */
public class DistributionsPerBean {
    private String agentName;  // 推广人名称
    private String agentCover;  // 推广人头像
    /**
     * Kept as a string, so it must be parsed to a long, e.g. "1000" to 1000L, before any date
     * formatting.
     */
    private String inTime;  // 加入时间（毫秒时间戳）

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }
}

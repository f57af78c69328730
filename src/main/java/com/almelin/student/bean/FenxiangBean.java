/*
 * Holds the parts of a share link (a base content string plus ak, nk, reward counts, a time stamp
 * and sn) and joins them into one URL. The setters fill the fields and getShareUrl reads them all
 * at call time, so every field should be set before the link is built. toString prints the same
 * seven fields for logging.
 */
package com.almelin.student.bean;

import java.io.Serializable;

public class FenxiangBean implements Serializable {
    private String content;
    private String ak;
    private String nk;
    private String rewardSharedCount;
    private String rewardTargetCount;
    private String timeStamp;
    private String sn;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAk() {
        return ak;
    }

    public void setAk(String ak) {
        this.ak = ak;
    }

    public String getNk() {
        return nk;
    }

    public void setNk(String nk) {
        this.nk = nk;
    }

    public String getRewardSharedCount() {
        return rewardSharedCount;
    }

    public void setRewardSharedCount(String rewardSharedCount) {
        this.rewardSharedCount = rewardSharedCount;
    }

    public String getRewardTargetCount() {
        return rewardTargetCount;
    }

    public void setRewardTargetCount(String rewardTargetCount) {
        this.rewardTargetCount = rewardTargetCount;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Appends content, then a literal "?", then six name=value pairs joined by "&" in fixed order;
     * for content "C", ak "A", nk "N", counts "1" and "3", timeStamp "T" and sn "S" the result is
     * "C?ak=A&nk=N&rewardSharedCount=1&rewardTargetCount=3&timeStamp=T&sn=S". Values are appended
     * as they are, without URL encoding, and a null field appears as the text "null".
     */
    public String getShareUrl() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getContent())
                .append("?ak=")
                .append(ak)
                .append("&nk=")
                .append(nk)
                .append("&rewardSharedCount=")
                .append(rewardSharedCount)
                .append("&rewardTargetCount=")
                .append(rewardTargetCount)
                .append("&timeStamp=")
                .append(timeStamp)
                .append("&sn=")
                .append(sn);
        return buffer.toString();
    }

    @Override
    public String toString() {
        // Prints every field, ak and sn included, in single quotes; a null shows as 'null'.
        return "FenxiangBean{" +
                "content='" + content + '\'' +
                ", ak='" + ak + '\'' +
                ", nk='" + nk + '\'' +
                ", rewardSharedCount='" + rewardSharedCount + '\'' +
                ", rewardTargetCount='" + rewardTargetCount + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }
}

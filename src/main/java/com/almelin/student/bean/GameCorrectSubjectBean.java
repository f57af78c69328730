/*
 * Models the answer to a submitted game test: a status and keep status, a pass rate, the next
 * point id, an optional next video and a list of wrong answers. NextVideo and Mistake are static
 * nested classes that the outer bean holds by reference, and every class here implements
 * Serializable so the whole tree can be serialized in one step. All values stay as strings and the
 * classes contain no logic beyond accessors and toString.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

public class GameCorrectSubjectBean implements Serializable {

    /**
     * status is a String, so callers must compare it against text values such as "0" and "1", not
     * integers.
     */
    private String status;//关闭 0, 1 等级升级
    /**
     * Kept as text exactly as received; nothing here converts it to a number or percentage.
     */
    private String testPassRate;
    private String keepStatus;//0 升级    1 保级 2 降级 3 满分至尊包级
    private String nextPointId;
    /**
     * May be null when no next video was supplied; the getter returns the field without checking.
     */
    private NextVideo nextVideo;
    /**
     * Serializing the outer bean only succeeds if the concrete List assigned here is itself
     * Serializable, as ArrayList is; otherwise writeObject throws NotSerializableException.
     */
    private List<Mistake> mistakeList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTestPassRate() {
        return testPassRate;
    }

    public void setTestPassRate(String testPassRate) {
        this.testPassRate = testPassRate;
    }

    public String getKeepStatus() {
        return keepStatus;
    }

    public void setKeepStatus(String keepStatus) {
        this.keepStatus = keepStatus;
    }

    public String getNextPointId() {
        return nextPointId;
    }

    public void setNextPointId(String nextPointId) {
        this.nextPointId = nextPointId;
    }

    public NextVideo getNextVideo() {
        return nextVideo;
    }

    public void setNextVideo(NextVideo nextVideo) {
        this.nextVideo = nextVideo;
    }

    public List<Mistake> getMistakeList() {
        return mistakeList;
    }

    public void setMistakeList(List<Mistake> mistakeList) {
        this.mistakeList = mistakeList;
    }

    @Override
    public String toString() {
        // Concatenation calls toString on nextVideo and on each list element, so the output nests
        // the NextVideo and Mistake forms; a null reference prints as null.
        return "GameCorrectSubjectBean{" +
                "status='" + status + '\'' +
                ", testPassRate='" + testPassRate + '\'' +
                ", keepStatus='" + keepStatus + '\'' +
                ", nextPointId='" + nextPointId + '\'' +
                ", nextVideo=" + nextVideo +
                ", mistakeList=" + mistakeList +
                '}';
    }

    /**
     * Must stay Serializable because the outer bean holds it in a field; a non-serializable nested
     * type would make serializing the outer bean fail.
     */
    public static class NextVideo implements Serializable {

        private String videoId;
        private String cover;
        /**
         * Despite the name this is a single String, not a list; any splitting or parsing of its
         * content happens outside this class.
         */
        private String subjectList;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(String subjectList) {
            this.subjectList = subjectList;
        }

        @Override
        public String toString() {
            return "NextVideo{" +
                    "videoId='" + videoId + '\'' +
                    ", cover='" + cover + '\'' +
                    ", subjectList='" + subjectList + '\'' +
                    '}';
        }
    }

    /**
     * One wrong answer: the question number, title and options, the correct answer next to the
     * given answer, a type and an analysis, all as raw strings.
     */
    public static class Mistake implements Serializable {

        private String subjectNo;
        private String subjectTitle;
        /**
         * Stored as one String; the layout of the options inside it is not interpreted here.
         */
        private String subjectOptions;
        private String subjectAnswer;
        private String mistakeAnswer;
        private String subjectType;
        private String analysis;

        public String getSubjectNo() {
            return subjectNo;
        }

        public void setSubjectNo(String subjectNo) {
            this.subjectNo = subjectNo;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }

        public String getSubjectOptions() {
            return subjectOptions;
        }

        public void setSubjectOptions(String subjectOptions) {
            this.subjectOptions = subjectOptions;
        }

        public String getSubjectAnswer() {
            return subjectAnswer;
        }

        public void setSubjectAnswer(String subjectAnswer) {
            this.subjectAnswer = subjectAnswer;
        }

        public String getMistakeAnswer() {
            return mistakeAnswer;
        }

        public void setMistakeAnswer(String mistakeAnswer) {
            this.mistakeAnswer = mistakeAnswer;
        }

        public String getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(String subjectType) {
            this.subjectType = subjectType;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        @Override
        public String toString() {
            return "Mistake{" +
                    "subjectNo='" + subjectNo + '\'' +
                    ", subjectTitle='" + subjectTitle + '\'' +
                    ", subjectOptions='" + subjectOptions + '\'' +
                    ", subjectAnswer='" + subjectAnswer + '\'' +
                    ", mistakeAnswer='" + mistakeAnswer + '\'' +
                    ", subjectType='" + subjectType + '\'' +
                    ", analysis='" + analysis + '\'' +
                    '}';
        }
    }
}

/*
 * Holds a game's descriptive text fields, the current starting point number and its ordered list
 * of points. Point is a static nested Serializable class, so a GamePointsBean and its whole list
 * can be serialized together. Values stay as strings and the classes have no logic beyond
 * accessors and toString, so any ordering or lookup of points by number is done by callers.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

public class GamePointsBean implements Serializable {

    private String gameNo;
    private String gameTitle;
    private String gameCover;
    private String gameDes;
    private String gameProjectText;
    private String gameEditionText;
    private String gameLevelText;
    private String gameTypeText;
    /**
     * A point number held as text; nothing here checks that it matches the pointSeqNo of any entry
     * in points.
     */
    private String currentStartPointNo;
    /**
     * May be null or empty; getPoints returns the stored reference itself, so changes a caller
     * makes to that list show up in this bean.
     */
    private List<Point> points;

    public String getGameNo() {
        return gameNo;
    }

    public void setGameNo(String gameNo) {
        this.gameNo = gameNo;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameCover() {
        return gameCover;
    }

    public void setGameCover(String gameCover) {
        this.gameCover = gameCover;
    }

    public String getGameDes() {
        return gameDes;
    }

    public void setGameDes(String gameDes) {
        this.gameDes = gameDes;
    }

    public String getGameProjectText() {
        return gameProjectText;
    }

    public void setGameProjectText(String gameProjectText) {
        this.gameProjectText = gameProjectText;
    }

    public String getGameEditionText() {
        return gameEditionText;
    }

    public void setGameEditionText(String gameEditionText) {
        this.gameEditionText = gameEditionText;
    }

    public String getGameLevelText() {
        return gameLevelText;
    }

    public void setGameLevelText(String gameLevelText) {
        this.gameLevelText = gameLevelText;
    }

    public String getGameTypeText() {
        return gameTypeText;
    }

    public void setGameTypeText(String gameTypeText) {
        this.gameTypeText = gameTypeText;
    }

    public String getCurrentStartPointNo() {
        return currentStartPointNo;
    }

    public void setCurrentStartPointNo(String currentStartPointNo) {
        this.currentStartPointNo = currentStartPointNo;
    }

    public List<Point> getPoints() {
        return points;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    @Override
    public String toString() {
        // Relies on List.toString, which prints each Point through its own toString inside square
        // brackets.
        return "GamePointsBean{" +
                "gameNo='" + gameNo + '\'' +
                ", gameTitle='" + gameTitle + '\'' +
                ", gameCover='" + gameCover + '\'' +
                ", gameDes='" + gameDes + '\'' +
                ", gameProjectText='" + gameProjectText + '\'' +
                ", gameEditionText='" + gameEditionText + '\'' +
                ", gameLevelText='" + gameLevelText + '\'' +
                ", gameTypeText='" + gameTypeText + '\'' +
                ", currentStartPointNo='" + currentStartPointNo + '\'' +
                ", points=" + points +
                '}';
    }

    /**
     * Static so it carries no hidden reference to an outer instance and can be created and
     * serialized on its own.
     */
    public static class Point implements Serializable {

        private String id;
        /**
         * Sequence numbers are strings, so sorting them as text puts "10" before "2"; numeric
         * order needs parsing first.
         */
        private String pointSeqNo;
        private String videoSeqNo;

        /**
         * The accessors for videoSeqNo sit between field declarations; field order in the source
         * has no effect on Java serialization or on the accessors.
         */
        public String getVideoSeqNo() {
            return videoSeqNo;
        }

        public void setVideoSeqNo(String videoSeqNo) {
            this.videoSeqNo = videoSeqNo;
        }

        private String pointTitle;
        private String pointDes;
        private String pointStudyTime;
        private String pointDifficult;
        /**
         * Kept as raw text; no values are defined or checked in this class.
         */
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPointSeqNo() {
            return pointSeqNo;
        }

        public void setPointSeqNo(String pointSeqNo) {
            this.pointSeqNo = pointSeqNo;
        }

        public String getPointTitle() {
            return pointTitle;
        }

        public void setPointTitle(String pointTitle) {
            this.pointTitle = pointTitle;
        }

        public String getPointDes() {
            return pointDes;
        }

        public void setPointDes(String pointDes) {
            this.pointDes = pointDes;
        }

        public String getPointStudyTime() {
            return pointStudyTime;
        }

        public void setPointStudyTime(String pointStudyTime) {
            this.pointStudyTime = pointStudyTime;
        }

        public String getPointDifficult() {
            return pointDifficult;
        }

        public void setPointDifficult(String pointDifficult) {
            this.pointDifficult = pointDifficult;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Point{" +
                    "id='" + id + '\'' +
                    ", pointSeqNo='" + pointSeqNo + '\'' +
                    ", pointTitle='" + pointTitle + '\'' +
                    ", pointDes='" + pointDes + '\'' +
                    ", pointStudyTime='" + pointStudyTime + '\'' +
                    ", pointDifficult='" + pointDifficult + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }
}

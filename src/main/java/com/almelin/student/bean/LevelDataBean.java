/*
 * Describes a user's level standing: the current level's name, text and image, the user's current
 * score, a next-level score and the full list of levels. Each LevelListBean entry carries a
 * level's text, name, score, time value, two images and an isGet int. Both classes are
 * Serializable and only hold values; nothing here works out the current level from the scores or
 * checks that the list is ordered.
 */
package com.almelin.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 等级的Bean
 */
public class LevelDataBean implements Serializable {

    private String currentLevelCopywriting;
    private String currentLevelName;
    private String currentLevelImgYes;
    /**
     * currentUserScore and nextLevelScore are plain ints with no relation enforced; subtracting
     * them, e.g. 500 - 320 = 180, gives a negative result if the current score passes the
     * next-level score.
     */
    private int currentUserScore;
    private int nextLevelScore;
    /**
     * Null until set; the setter stores the caller's list reference.
     */
    private List<LevelListBean> levelList;

    public String getCurrentLevelCopywriting() {
        return currentLevelCopywriting;
    }

    public void setCurrentLevelCopywriting(String currentLevelCopywriting) {
        this.currentLevelCopywriting = currentLevelCopywriting;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }

    public String getCurrentLevelImgYes() {
        return currentLevelImgYes;
    }

    public void setCurrentLevelImgYes(String currentLevelImgYes) {
        this.currentLevelImgYes = currentLevelImgYes;
    }

    public int getCurrentUserScore() {
        return currentUserScore;
    }

    public void setCurrentUserScore(int currentUserScore) {
        this.currentUserScore = currentUserScore;
    }

    public int getNextLevelScore() {
        return nextLevelScore;
    }

    public void setNextLevelScore(int nextLevelScore) {
        this.nextLevelScore = nextLevelScore;
    }

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    /**
     * Must stay Serializable, because serializing a LevelDataBean also serializes each entry of
     * levelList, and a non-serializable entry would make that fail with NotSerializableException.
     */
    public static class LevelListBean implements Serializable {

        private String levelCopywriting;
        private String levelName;
        private int levelScore;
        private int levelTime;
        private String levelImgYes;
        /**
         * Each level carries two image strings; picking between them is left to callers, since
         * nothing here reads isGet.
         */
        private String levelImgNo;
        /**
         * An int that reads 0 until set; no accepted values are defined in this class.
         */
        private int isGet;

        public String getLevelCopywriting() {
            return levelCopywriting;
        }

        public void setLevelCopywriting(String levelCopywriting) {
            this.levelCopywriting = levelCopywriting;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getLevelScore() {
            return levelScore;
        }

        public void setLevelScore(int levelScore) {
            this.levelScore = levelScore;
        }

        public int getLevelTime() {
            return levelTime;
        }

        public void setLevelTime(int levelTime) {
            this.levelTime = levelTime;
        }

        public String getLevelImgYes() {
            return levelImgYes;
        }

        public void setLevelImgYes(String levelImgYes) {
            this.levelImgYes = levelImgYes;
        }

        public String getLevelImgNo() {
            return levelImgNo;
        }

        public void setLevelImgNo(String levelImgNo) {
            this.levelImgNo = levelImgNo;
        }

        public int getIsGet() {
            return isGet;
        }

        public void setIsGet(int isGet) {
            this.isGet = isGet;
        }
    }
}

/*
 * Holds one leaderboard screen: the current user's rank, nickname, avatar and points, the notice
 * text, the board type, and the ranked entries in musicData. Each entry is a MusicDataBean with
 * its own rank, nickname, picture, user id and count. The user's points are an int while each
 * entry's num is a string, so comparing the user with an entry needs a conversion first.
 */
package com.almelin.student.bean;

import java.util.List;

public class RankingListBean {

    /**
     * A string, not a number, so sorting or comparing ranks must parse it and allow for null.
     */
    private String myRanking; //我的排名
    private String myNickName;
    private String myHeadPic;
    /**
     * The setter stores the given list reference as is, so later changes to that list show through
     * this bean.
     */
    private List<MusicDataBean> musicData;
    /**
     * An int, so a missing score reads as 0 rather than null.
     */
    private int myNum;	//我的积分
    private String notice;	//奖励内容
    private String mouth;	//排行榜类型

    public String getMyRanking() {
        return myRanking;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public String getMyNickName() {
        return myNickName;
    }

    public void setMyNickName(String myNickName) {
        this.myNickName = myNickName;
    }

    public String getMyHeadPic() {
        return myHeadPic;
    }

    public void setMyHeadPic(String myHeadPic) {
        this.myHeadPic = myHeadPic;
    }

    public List<MusicDataBean> getMusicData() {
        return musicData;
    }

    public void setMusicData(List<MusicDataBean> musicData) {
        this.musicData = musicData;
    }

    public int getMyNum() {
        return myNum;
    }

    public void setMyNum(int myNum) {
        this.myNum = myNum;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }

    /**
     * Static, so entries can be created without an enclosing RankingListBean. All five fields are
     * strings that stay null until set.
     */
    public static class MusicDataBean {

        private String ranking;
        private String nickname;
        private String pic;
        private String uid;
        private String num;

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}

/*
 * Holds one song's name, video URL and string id, together with a list of MusicDataBean entries.
 * Each entry has an int id and three path or URL strings: musicFilePath, privateUrl and oldUrl.
 * All members are plain field accessors, with no defaults and no choice between the paths.
 */
package com.almelin.student.bean;

import java.util.List;

public class MusicBookIdGetBean {

    private String musicSong;
    private String musicSongVedioUrl;
    /**
     * songId is a String, while each entry's musicId is an int, so comparing them needs a
     * conversion.
     */
    private String songId;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    /**
     * Stays null until setMusicData is called, and it is stored by reference.
     */
    private List<MusicDataBean> musicData;

    public String getMusicSong() {
        return musicSong;
    }

    public void setMusicSong(String musicSong) {
        this.musicSong = musicSong;
    }

    public List<MusicDataBean> getMusicData() {
        return musicData;
    }

    public void setMusicData(List<MusicDataBean> musicData) {
        this.musicData = musicData;
    }

    public String getMusicSongVedioUrl() {
        return musicSongVedioUrl;
    }

    public void setMusicSongVedioUrl(String musicSongVedioUrl) {
        this.musicSongVedioUrl = musicSongVedioUrl;
    }

    /**
     * Nothing in this class decides which of the three path strings a caller should load.
     */
    public static class MusicDataBean {
        private int musicId;
        private String musicFilePath;
        private String privateUrl;

        public String getOldUrl() {
            return oldUrl;
        }

        public void setOldUrl(String oldUrl) {
            this.oldUrl = oldUrl;
        }

        private String oldUrl;

        public String getPrivateUrl() {
            return privateUrl;
        }

        public void setPrivateUrl(String privateUrl) {
            this.privateUrl = privateUrl;
        }


        public int getMusicId() {
            return musicId;
        }

        public void setMusicId(int musicId) {
            this.musicId = musicId;
        }

        public String getMusicFilePath() {
            return musicFilePath;
        }

        public void setMusicFilePath(String musicFilePath) {
            this.musicFilePath = musicFilePath;
        }

    }
}

package com.almelin.student.other.sdk.greendao.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GameCodeAuthBean {

    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String sysKey;
    // 机构代码
    private String organNo;
    private String authCode;

    private String title;

    private Integer selected;

    // 游戏类别
    private String gameTitle;
    // 游戏课本
    private String gamelevelText;
    // 游戏版本
    private String gameEditionText;
    // 游戏单元
    private String gameProjrctText;
    // 游戏名称
    private String gameProjectText;
    // 游戏分类
    private String gameTypeText;


    @Generated(hash = 174244354)
    public GameCodeAuthBean(Long id, String userId, String sysKey, String organNo, String authCode, String title,
            Integer selected, String gameTitle, String gamelevelText, String gameEditionText, String gameProjrctText,
            String gameProjectText, String gameTypeText) {
        this.id = id;
        this.userId = userId;
        this.sysKey = sysKey;
        this.organNo = organNo;
        this.authCode = authCode;
        this.title = title;
        this.selected = selected;
        this.gameTitle = gameTitle;
        this.gamelevelText = gamelevelText;
        this.gameEditionText = gameEditionText;
        this.gameProjrctText = gameProjrctText;
        this.gameProjectText = gameProjectText;
        this.gameTypeText = gameTypeText;
    }

    @Generated(hash = 813203538)
    public GameCodeAuthBean() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSysKey() {
        return this.sysKey;
    }

    public void setSysKey(String sysKey) {
        this.sysKey = sysKey;
    }

    public String getOrganNo() {
        return this.organNo;
    }

    public void setOrganNo(String organNo) {
        this.organNo = organNo;
    }

    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Integer getSelected() {
        return this.selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGameTitle() {
        return this.gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameProjrctText() {
        return this.gameProjrctText;
    }

    public void setGameProjrctText(String gameProjrctText) {
        this.gameProjrctText = gameProjrctText;
    }

    public String getGameEditionText() {
        return this.gameEditionText;
    }

    public void setGameEditionText(String gameEditionText) {
        this.gameEditionText = gameEditionText;
    }

    public String getGamelevelText() {
        return this.gamelevelText;
    }

    public void setGamelevelText(String gamelevelText) {
        this.gamelevelText = gamelevelText;
    }

    public String getGameTypeText() {
        return this.gameTypeText;
    }

    public void setGameTypeText(String gameTypeText) {
        this.gameTypeText = gameTypeText;
    }

    public String getGameProjectText() {
        return this.gameProjectText;
    }

    public void setGameProjectText(String gameProjectText) {
        this.gameProjectText = gameProjectText;
    }
}

/*
 * Holds one popup record cached in the local database: an activity number and page type, an active
 * time window, a display priority, the popup content as a JSON string, an image URL and the local
 * image path. The DAO builds objects through the all-arguments constructor and fills or reads them
 * through the getters and setters.
 */
package com.almelin.student.other.sdk.greendao.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页活动弹窗（服务端 CheckUpdateBean.dialogInfo 下发，本地缓存）
 */
@Entity
public class DialogInfoBean {

    /**
     * Null until the object is inserted; the DAO then sets it to the row id the database assigned.
     */
    @Id(autoincrement = true)
    private Long id;
    // 活动编号
    private String activityNo;
    // 活动位置（弹窗出现的页面）
    private int activityType;
    // 开始、结束时间（秒级时间戳）
    private long timeBegin;
    private long timeEnd;
    // 优先级，大的先显示
    private int level;
    // 弹窗内容 JSON（DialogShareBean）
    private String dialog;
    // 活动图片地址
    private String imageUrl;
    // 下载到本地的图片路径
    private String filePath;

    /**
     * The parameter order matches the table's column order, which is the order the DAO's
     * readEntity passes cursor values in.
     */
    public DialogInfoBean(Long id, String activityNo, int activityType, long timeBegin, long timeEnd, int level,
            String dialog, String imageUrl, String filePath) {
        this.id = id;
        this.activityNo = activityNo;
        this.activityType = activityType;
        this.timeBegin = timeBegin;
        this.timeEnd = timeEnd;
        this.level = level;
        this.dialog = dialog;
        this.imageUrl = imageUrl;
        this.filePath = filePath;
    }

    /**
     * Used to build a record before inserting it. id stays null, so the database assigns one.
     */
    public DialogInfoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActivityNo() {
        return this.activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public int getActivityType() {
        return this.activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public long getTimeBegin() {
        return this.timeBegin;
    }

    public void setTimeBegin(long timeBegin) {
        this.timeBegin = timeBegin;
    }

    public long getTimeEnd() {
        return this.timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDialog() {
        return this.dialog;
    }

    public void setDialog(String dialog) {
        this.dialog = dialog;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

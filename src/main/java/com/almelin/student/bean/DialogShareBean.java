/*
 * Plain data for a popup dialog: share title, text and image, a redirect URL, a type code, two int
 * time values and an event name, exposed only through getters and setters with no logic.
 */
package com.almelin.student.bean;

public class DialogShareBean {

    /**
     * shareContent :
     * shareImage:
     * shareTitle:
     * dialogRedirectUrl :https://www.baidu.com
     * dialogType : 1
     * dialogUpdateTime : 0
     * dialogCloesTime : 0
     * dialogEvent : myNewHomeSkilledDialog
     */

    private String shareContent;
    private String shareImage;
    private String shareTitle;
    /**
     * Returned exactly as set; this class does not parse or rewrite the URL.
     */
    private String dialogRedirectUrl;
    /**
     * Only the value 1 is annotated, and this class never branches on the code, so callers decide
     * what each value means.
     */
    private int dialogType;//1:跳转
    /**
     * Both time fields are ints with a sample value of 0; no unit is defined in this class.
     */
    private int dialogUpdateTime;
    private int dialogCloesTime;
    /**
     * Free-form event name string, stored and returned unchanged.
     */
    private String dialogEvent;

    public String getDialogRedirectUrl() {
        return dialogRedirectUrl;
    }

    public void setDialogRedirectUrl(String dialogRedirectUrl) {
        this.dialogRedirectUrl = dialogRedirectUrl;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getDialogUpdateTime() {
        return dialogUpdateTime;
    }

    public void setDialogUpdateTime(int dialogUpdateTime) {
        this.dialogUpdateTime = dialogUpdateTime;
    }

    public int getDialogCloesTime() {
        return dialogCloesTime;
    }

    public void setDialogCloesTime(int dialogCloesTime) {
        this.dialogCloesTime = dialogCloesTime;
    }

    public String getDialogEvent() {
        return dialogEvent;
    }

    public void setDialogEvent(String dialogEvent) {
        this.dialogEvent = dialogEvent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}

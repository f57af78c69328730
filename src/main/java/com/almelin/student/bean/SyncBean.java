/*
 * Holds an access token and a chat token as plain strings with getters and setters, with no
 * parceling, validation or checks.
 */
package com.almelin.student.bean;

public class SyncBean {

    private String accessToken;
    private String chat_token;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }
}

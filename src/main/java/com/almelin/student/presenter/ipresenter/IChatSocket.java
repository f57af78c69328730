package com.almelin.student.presenter.ipresenter;

/**
 * Socket listener: success or failure of the connection, then each incoming text message.
 */
public interface IChatSocket {
    void connectSuccess();

    void connectFail();

    void onMessage(String message);

}

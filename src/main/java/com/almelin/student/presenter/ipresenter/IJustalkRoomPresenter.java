package com.almelin.student.presenter.ipresenter;

import android.widget.RelativeLayout;

import com.almelin.student.other.widget.doodleview.DrawPathWeb;

/**
 * Contract for a video room presenter: registering and removing receivers, entering a room by id,
 * doodle data and undo, camera and remote video, recording, messaging, hang-up and leaving.
 */
public interface IJustalkRoomPresenter {
    void unregisterReceivers();

    void clearCallMode();

    void registerReceivers();

    void closeAllConnect();

    void enterRoom(String roomId);

    void doodleBack();

    void sendPaintData(DrawPathWeb drawPath);

    void closeFishCamera(RelativeLayout localContainer);

    void showFishCamera(RelativeLayout localContainer);

    void showOtherVideo();

    void startRecord();

    /**
     * The only method here that returns a value, a String.
     */
    String stopRecord();

    void userHangUpVideo();

    void jusSendMessage(String message);

    void studentLeaveRoom();

    void stopRequestVideo();
}

package com.almelin.student.presenter.ipresenter;

import android.widget.RelativeLayout;

import com.almelin.student.other.widget.doodleview.DrawPathWeb;

/**
 * Contract for a room presenter entered by a cid. It covers requesting and closing teacher video,
 * showing and hiding the camera, doodle data and undo, closing all connections, and unregistering.
 */
public interface INetRoomPresenter {

    void enterNetEaseRoom(String cid);

    void closeTeacherVideo(boolean isCallTeacher);

    void closeFishCamera(RelativeLayout localContainer);

    void doodleBack();

    void closeAllConnect();

    void sendPaintData(DrawPathWeb drawPath);

    void showFishCamera(RelativeLayout localContainer);

    void requestTeacherVideo();

    void unRegister();
}

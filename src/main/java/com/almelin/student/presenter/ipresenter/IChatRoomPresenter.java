package com.almelin.student.presenter.ipresenter;

import android.widget.RelativeLayout;

import com.almelin.student.bean.web.ClassLogWebBean;
import com.almelin.student.other.constants.RoomType;
import com.almelin.student.other.widget.doodleview.DrawPathWeb;

/**
 * Contract for a live classroom presenter. It covers connection and join state, chat and teacher
 * messages, doodle drawing and undo, showing and hiding the local camera, and recordings. It also
 * covers quality reports and the invite, accept, reject, cancel and hang-up steps of teacher
 * video. The interface itself enforces no call order.
 */
public interface IChatRoomPresenter {

    void showConnecting(boolean show);

    void joinOk(RoomType roomType);

    void sendMessage(String message);

    void closeFishCamera(RelativeLayout localContainer);

    void showFishCamera(RelativeLayout localContainer);

    void handleTeacherMessage(String message);

    void doodleBack();

    void sendPaintData(DrawPathWeb drawPath);

    void studentReConnect();

    void callTeacher();

    /**
     * reasonCode is a plain int whose values are left to implementers.
     */
    void unregisterRoomExit(int reasonCode);

    void isTeacherInRoom(boolean isIn);

    void studentRoomLog(ClassLogWebBean webBean);

    void sendRecord(String recordId, String recordPath);

    void showStudentQuality(String quality);

    void showTeacherQuality(String quality);

    void studentInviteTeacherVideo();

    void studentCancelTeacherVideo();

    void stopRequestNetEaseTeacherVideo();

    void studentAcceptTeacherVideo();

    void studentRejectTeacherVideo();

    void studentHangupTeacherVideo();

    void teacherLeaveRoom();

}

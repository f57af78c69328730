/*
 * Callbacks that a live chat-room screen implements to receive connection and quality status,
 * teacher video requests, doodle board strokes, clears and page turns, video download and playback
 * steps, praise counts and music-book display. Callers drive the screen only through these
 * methods, and getDoodleView is the one method declared here that hands an object back.
 */
package com.almelin.student.view.iview;

import android.graphics.Path;

import com.almelin.student.bean.MusicBookIdGetBean;
import com.almelin.student.bean.web.PictureRotateBean;
import com.almelin.student.other.constants.PencilType;
import com.almelin.student.other.widget.doodleview.DoodleView;

import java.util.List;

/**
 * Extends IActivity, so every implementer must also supply the toast, network-check and
 * progress-dialog methods.
 */
public interface IChatRoomView extends IActivity {

    void showClassTimeInterval(String date);

    void showCompanyTime(String date);
    void showConnecting(boolean isShowConnecting);
    void showRecordImg(boolean isShowRecordImg);
    void teacherHangupVideo();

    /**
     * Both values are passed as doubles; the interface fixes no range or unit for either.
     */
    void fishSyncHeight(double progress, double currentTime);

    void isTeacherInRoom(boolean isTeacherInRoom);

    void openFishCamerea();

    void openFishVideo();

    void closeFishVideo();

    void closeFishCamera();

    void showStudentQuality(String quality);

    void showTeacherQuality(String quality);

    void showNetEaseKickOut();

    void closeChatRoom();

    /**
     * Both doodle callbacks take a PencilType, so one implementation can switch on the pencil type
     * for either the message or the usage state.
     */
    void showDoodleUseMsg(PencilType pencilType);
    void showDoodleUse(PencilType pencilType);

    void clearAll();

    void showWaitTeacherCallIcon(boolean isShow);

    void teacherRequestVideo();

    void teacherAcceptVideo();

    void changeSpeedNormal();

    void changeSpeedSlow();


    /**
     * 清除学生端最后一笔
     */
    void clearStudentLastStep();

    /**
     * 清除老师端最后一笔
     */
    void clearTeacherLastStep();

    /**
     * 接收到画板数据
     * @param path
     */
    void acceptData(Path path);

    /**
     * 创建画板
     */
    void createDoodleViews(int count);

    /**
     * 显示老师点赞
     * @param plusCount 增加的赞数量
     */
    void showTeacherPraise(int plusCount);

    /**
     * 展示当前画板翻页
     */
    void showDoodleViewPage(int page,PictureRotateBean rotateBean);

    /**
     * The int parameter is named bean but carries a plain number, passed alongside the list of
     * MusicDataBean entries.
     */
    void GetVideoInfo(List<MusicBookIdGetBean.MusicDataBean> musicBean, int bean);

    void onDownloadVideo();

    void onPlayVideo();

    void onStopVideo();

    void closeVideoDown();

    /**
     * The only method declared here with a return value; it hands callers the board that stroke
     * and page calls act on.
     */
    DoodleView getDoodleView();

    /**
     * Duration arrives as a long; the unit is not fixed by this interface.
     */
    void onDuration(long duration);


    /**
     * 展示当前播放音乐书
     * @param book
     * @param index 音乐索引
     * @param showDialog
     */
    void showMusicBackground(String book, int index, boolean showDialog);
}

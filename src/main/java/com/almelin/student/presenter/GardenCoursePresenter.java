/*
 * Forwards each smart course and game request to one GardenCourseModel created in the constructor.
 * Apart from that model it keeps no state and changes no argument, so each method's parameter
 * order must stay in step with the model method it calls. Some names differ from the model methods
 * they reach: getSmartCoursePointDetail calls getSmartCourseDetail, and getSmartCourseVideoInfo
 * calls getSmartCourseVideoUrl.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.GameAuthBean;
import com.almelin.student.bean.GameCorrectSubjectBean;
import com.almelin.student.bean.GameCourseVideoBean;
import com.almelin.student.bean.GameMistakeListBean;
import com.almelin.student.bean.GamePointsBean;
import com.almelin.student.bean.GameStudyRePortBean;
import com.almelin.student.bean.PointDetailBean;
import com.almelin.student.model.GardenCourseModel;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

public class GardenCoursePresenter {

    private GardenCourseModel gardenCourseModel;

    public GardenCoursePresenter(){
        gardenCourseModel = new GardenCourseModel();
    }

    public void gameAuth(String apiKey,String appSecret, DataResponseCallback<GameAuthBean> dataResponseCallback){
        //游戏授权校验接口
        gardenCourseModel.gameAuth(apiKey,appSecret,dataResponseCallback);

    }

    public void getSmartCourseInfo(String courseId,DataResponseCallback<GamePointsBean> gamePointsBeanDataResponseCallback){
        //免费-智能课单节详情
        gardenCourseModel.getSmartCourseInfo(courseId,gamePointsBeanDataResponseCallback);
    }

    public void getSmartCoursePointDetail(String schedule_id, String courseId, DataResponseCallback<PointDetailBean> dataResponseCallback){
        //免费-智能课单节详情
        gardenCourseModel.getSmartCourseDetail(schedule_id,courseId,dataResponseCallback);

    }

    public void getSmartCourseVideoInfo(String tokenKey,String smarid ,String cousrseId, DataResponseCallback<GameCourseVideoBean> videoBeanDataResponseCallback){
        //教学视频详情
        gardenCourseModel.getSmartCourseVideoUrl(tokenKey,smarid,cousrseId,videoBeanDataResponseCallback);
    }

    public void getSmartCourseSubjectList(String smartId,String gameId,DataListResponseCallback<AnswerBean> questionListBeanDataResponseCallback){
        gardenCourseModel.getSmartCourseSubjectList(smartId,gameId,questionListBeanDataResponseCallback);
    }

    //智能课-答案答对答错
    public void correctSubject(String smartId,String gameId ,String subjectId, String answerId,String duration,DataResponseCallback<GameCorrectSubjectBean> gamePointsBeanDataResponseCallback ){
        // duration is a string, so the caller decides how the elapsed time is formatted.
        gardenCourseModel.correctSubject(smartId,gameId,subjectId,answerId,duration,gamePointsBeanDataResponseCallback);
    }


    //智能课-根据token获取游戏校验码
    public void getGamegGetAuth(DataListResponseCallback<GameCodeAuthBean> gameCodeAuthBeanDataListResponseCallback){
        // Takes no argument; the auth codes arrive as a list of GameCodeAuthBean through the list
        // callback.
        gardenCourseModel.getGamegGetAuth(gameCodeAuthBeanDataListResponseCallback);
    }

    //日志记录与上传
    public void rePortLog(String smartId,String gameId,String deviceId,String deviceState,String channelId,String iPAddress,
                          String taskId,String startTime,String endTime,String taskState,String network,DataResponseCallback<GameStudyRePortBean> gameStudyRePortBeanDataResponseCallback){
        // All eleven values are strings passed by position, so the compiler would not catch two of
        // them being swapped.
        gardenCourseModel.rePortLog(smartId,gameId,deviceId,deviceState,channelId,iPAddress,taskId,startTime,endTime,taskState,network,gameStudyRePortBeanDataResponseCallback);
    }

    //错题
    public void getGameCourseMistakeList(String smartId,String gameId,DataListResponseCallback<GameMistakeListBean> videoBeanDataResponseCallback) {
        // Mistakes are looked up by the same smartId and gameId pair used for the question list
        // and the answer checks.
        gardenCourseModel.getGameCourseMistakeList(smartId,gameId,videoBeanDataResponseCallback);
    }
}

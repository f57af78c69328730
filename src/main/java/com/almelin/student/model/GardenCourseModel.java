/*
 * Sends the game-course requests: authorization, course info and detail, video address, question
 * list, answer correction, study report and mistake list. Each method fills a map, passes most
 * values through TripesDesUtils.des3Encode, and posts it with OkGoUtil.post to a UrlConstants
 * address, handing the reply to the caller's callback. The key argument is sent unencoded in every
 * method that takes it. Only getGameCourseMistakeList leaves a value out when it is empty.
 */
package com.almelin.student.model;

import android.text.TextUtils;
import android.util.Log;

import com.almelin.student.bean.AnswerBean;
import com.almelin.student.bean.GameAuthBean;
import com.almelin.student.bean.GameCorrectSubjectBean;
import com.almelin.student.bean.GameCourseVideoBean;
import com.almelin.student.bean.GameMistakeListBean;
import com.almelin.student.bean.GamePointsBean;
import com.almelin.student.bean.GameStudyRePortBean;
import com.almelin.student.bean.PointDetailBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.greendao.db.entity.GameCodeAuthBean;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class GardenCourseModel {


    public void gameAuth(String authCode, String organNo, DataResponseCallback<GameAuthBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // Values are encoded from getBytes() in the platform default charset; a null authCode or
        // organNo throws NullPointerException before any request is made.
        map.put("authCode", TripesDesUtils.des3Encode(authCode.getBytes()));
        map.put("organNo", TripesDesUtils.des3Encode(organNo.getBytes()));
        OkGoUtil.post(UrlConstants.GAMEAUTH, map, dataResponseCallback);
    }

    public void getSmartCourseInfo(String key, DataResponseCallback<GamePointsBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // Logs the plain parameters under the tag fplei before posting.
        Log.i("fplei",map.toString());
        OkGoUtil.post(UrlConstants. GAME_COURSE_LIST, map, dataListResponseCallback);
    }

    public void getGamegGetAuth( DataListResponseCallback<GameCodeAuthBean> dataReponseCallback) {
        // Sends no fields; the reply is a list of GameCodeAuthBean.
        HashMap<String, String> map = new HashMap<>();
        Log.i("fplei",map.toString());
        OkGoUtil.post(UrlConstants. ACCOUNT_GAME_GETAUTH, map, dataReponseCallback);
    }

    public void getSmartCourseDetail(String key,String pId, DataResponseCallback<PointDetailBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // pId is encoded but key is sent as is; a null pId throws at getBytes() and nothing is
        // posted.
        map.put("pId",  TripesDesUtils.des3Encode(pId.getBytes()));
        OkGoUtil.post(UrlConstants. GAME_COURSE__DETAIL_INFO, map, dataResponseCallback);
    }

    public void getSmartCourseVideoUrl(String key, String pId, String videoId, DataResponseCallback<GameCourseVideoBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("pId", TripesDesUtils.des3Encode(pId.getBytes()));
        // Both ids are encoded separately; the reply carries the video address as a
        // GameCourseVideoBean.
        map.put("videoId", TripesDesUtils.des3Encode(videoId.getBytes()));
        OkGoUtil.post(UrlConstants.GAME_COURSE_START_LEARN, map, dataResponseCallback);
    }

    public void getSmartCourseSubjectList(String key, String subjects, DataListResponseCallback<AnswerBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // subjects goes out as one encoded string, so whatever format the caller built is encoded
        // whole.
        map.put("subjects",  TripesDesUtils.des3Encode(subjects.getBytes()));
        OkGoUtil.post(UrlConstants. GAME_SUBJECT_LIST, map, dataListResponseCallback);
    }

    public void correctSubject(String key, String pId, String videoId, String gameName, String subjects, DataResponseCallback<GameCorrectSubjectBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // Every field except key is encoded, and any null among the four encoded values throws
        // before the post.
        map.put("key", key);
        map.put("pId",  TripesDesUtils.des3Encode(pId.getBytes()));
        map.put("gameName", TripesDesUtils.des3Encode(gameName.getBytes()));
        map.put("videoId",  TripesDesUtils.des3Encode(videoId.getBytes()));
        map.put("subjects",  TripesDesUtils.des3Encode(subjects.getBytes()));
        OkGoUtil.post(UrlConstants.GAME_CORRECTSUBJECT, map, dataListResponseCallback);
    }

    public void rePortLog(String key, String pId, String pointText,String pointSeqNo,String videoId,String videoSeqNo,String gameName,String startTime,String longTime,String askRate,String userRate, DataResponseCallback<GameStudyRePortBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // All eleven values arrive as strings, including times and rates, so the caller formats
        // them; the ten other than key are encoded.
        map.put("key", key);
        map.put("pId", TripesDesUtils.des3Encode(pId.getBytes()));
        map.put("pointText", TripesDesUtils.des3Encode(pointText.getBytes()));
        map.put("pointSeqNo", TripesDesUtils.des3Encode(pointSeqNo.getBytes()));
        map.put("videoId", TripesDesUtils.des3Encode(videoId.getBytes()));
        map.put("videoSeqNo", TripesDesUtils.des3Encode(videoSeqNo.getBytes()));
        map.put("gameName", TripesDesUtils.des3Encode(gameName.getBytes()));
        map.put("startTime", TripesDesUtils.des3Encode(startTime.getBytes()));
        map.put("longTime", TripesDesUtils.des3Encode(longTime.getBytes()));
        map.put("askRate", TripesDesUtils.des3Encode(askRate.getBytes()));
        map.put("userRate", TripesDesUtils.des3Encode(userRate.getBytes()));
        OkGoUtil.post(UrlConstants. GAME_REPORT_LOG, map, dataResponseCallback);
    }

    public void  getGameCourseMistakeList(String key, String pId,  DataListResponseCallback<GameMistakeListBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // pId is optional here: when it is empty or null the key is left out and no encoding is
        // attempted.
        if(!TextUtils.isEmpty(pId)){
            map.put("pId", TripesDesUtils.des3Encode(pId.getBytes()));
        }
        OkGoUtil.post(UrlConstants. GAME_MISTAKE_LIST, map, dataResponseCallback);
    }



}

/*
 * Builds and posts the class and homework requests: class lists, class members, student homework,
 * teacher classes, work, marks, unit questions, work correction, and the labelled practice flow of
 * labels, questions, correction and learning time. Each method fills a string map and calls
 * OkGoUtil.post with a UrlConstants address and the caller's callback. Paging methods send
 * currentPage and pageSize as decimal text. Some values go through TripesDesUtils.des3Encode and
 * others are sent plain. Several methods return without a request, and without calling the
 * callback, when a required argument is empty.
 */
package com.almelin.student.model;

import android.text.TextUtils;

import com.almelin.student.bean.HomeworkBean;
import com.almelin.student.bean.IntelligentPracticeBean;
import com.almelin.student.bean.IntelligentPracticeResultBean;
import com.almelin.student.bean.LabelSubjectBean;
import com.almelin.student.bean.MyClassBean;
import com.almelin.student.bean.ScoreBean;
import com.almelin.student.bean.WorkBookCorrectResult;
import com.almelin.student.bean.WorkUnitSubjectsBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.newpage.aboutmy.bean.HomeWorkBean;
import com.almelin.student.view.newpage.aboutmy.bean.MyClassStudentBean;
import com.almelin.student.view.newpage.aboutmy.bean.StudentDetailsBean;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherClassBean;

import java.util.HashMap;
import java.util.Map;

public class MyClassModel {

    public void getMyClass(int currentPage, int pageSize, DataListResponseCallback<MyClassBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // String concatenation gives decimal text, e.g. page 1 is sent as "1".
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        OkGoUtil.post(UrlConstants.GET_MY_CLASS, map, dataListResponseCallback);
    }

    /***
     * 班级成员列表
     */
    public void getClassStudent(int currentPage, int pageSize, String classId,
                                DataListResponseCallback<MyClassStudentBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        // classId is put as given, with no empty check.
        map.put("classId", classId);
        OkGoUtil.post(UrlConstants.queryClassStudent, map, dataListResponseCallback);
    }

    /***
     * 班级成员->学生信息
     */
    public void getStudentDetails(String homeWorkId, DataResponseCallback<StudentDetailsBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // Concatenation turns a null homeWorkId into the text null rather than leaving the key
        // out.
        map.put("homeWorkId", "" + homeWorkId);
        OkGoUtil.post(UrlConstants.queryStudentHomeWorkDetail, map, dataResponseCallback);
    }

    /***
     * 作业详情->学生维度
     */
    public void getStudentHomeWork(int currentPage, int pageSize, String studentNo, String classId,
                                   DataListResponseCallback<HomeWorkBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        // Each filter is sent only when non-empty, so with neither one the request carries only
        // the paging fields.
        if(!TextUtils.isEmpty(studentNo))
            map.put("studentNo", studentNo);
        if(!TextUtils.isEmpty(classId))
            map.put("classId", classId);
        OkGoUtil.post(UrlConstants.queryStudentHomeWorkList, map, dataListResponseCallback);
    }

    /***
     * 作业详情->删除作业
     */
    public void getStudentDelHomeWork(int homeWorkId, DataResponseCallback<HomeWorkBean> dataResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // Here homeWorkId is an int and is sent as decimal text.
        map.put("homeWorkId", "" + homeWorkId);
        OkGoUtil.post(UrlConstants.deleteStudentHomeWork, map, dataResponseCallback);
    }

    /**
     * 获取我老师的班级列表
     */
    public void getMyTeacherClass(int currentPage, int pageSize, DataListResponseCallback<TeacherClassBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "" + pageSize);
        // Only paging fields are sent; no class or student filter is added.
        OkGoUtil.post(UrlConstants.queryMyClassList, map, dataListResponseCallback);
    }

    public void getMyWork(String classId, DataListResponseCallback<HomeworkBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        // classId is sent plain here, while getMyMark encodes it.
        map.put("classId", classId);
        OkGoUtil.post(UrlConstants.GET_MY_WORK, map, dataListResponseCallback);
    }

    public void getMyAfterWork(String classId, DataListResponseCallback<HomeworkBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        OkGoUtil.post(UrlConstants. GET_MY_AFTER_WORK, map, dataListResponseCallback);
    }



    public void getMyMark(String classId, DataListResponseCallback<ScoreBean> dataListResponseCallback) {
        // An empty or null classId returns before posting, so the callback is never invoked.
        if(TextUtils.isEmpty(classId)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The class id is sent encoded, unlike getMyWork and getMyAfterWork.
        map.put("classId", TripesDesUtils.des3Encode(classId.getBytes()));
        OkGoUtil.post(UrlConstants. GET_MY_MARK, map, dataListResponseCallback);
    }

    public void getMyAfterMark(String classId, String startTime,String endTime,DataListResponseCallback<ScoreBean> dataListResponseCallback) {
        if(TextUtils.isEmpty(classId)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // startTime and endTime are optional and encoded only when present; classId is required
        // and always encoded.
        if(!TextUtils.isEmpty(startTime))
            map.put("startTime", TripesDesUtils.des3Encode(startTime.getBytes()));
        if(!TextUtils.isEmpty(endTime))
            map.put("endTime", TripesDesUtils.des3Encode(endTime.getBytes()));
        map.put("classId", TripesDesUtils.des3Encode(classId.getBytes()));
        OkGoUtil.post(UrlConstants. GET_MY_AFTER_MARK, map, dataListResponseCallback);
    }

    public void getUnitSubjects(String unitNo,String token,String workNo,DataListResponseCallback<WorkUnitSubjectsBean> dataListResponseCallback) {
        // unitNo is required; an empty value ends the call with no request.
        if(TextUtils.isEmpty(unitNo)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("unitNo", TripesDesUtils.des3Encode(unitNo.getBytes()));
        // token is the only value sent unencoded here, and only when non-empty.
        if(!TextUtils.isEmpty(token))
            map.put("token",token);
        if(!TextUtils.isEmpty(workNo))
            map.put("workNo", TripesDesUtils.des3Encode(workNo.getBytes()));
        OkGoUtil.post(UrlConstants. GET_UNIT_SUBJECTS_WORK, map, dataListResponseCallback);
    }

    public void correctWork(String workNo, String unitNo, String subjects, String classId, DataResponseCallback<WorkBookCorrectResult> dataListResponseCallback) {
        // All four values are required; if any one is empty nothing is sent and the callback is
        // not called.
        if(TextUtils.isEmpty(workNo)||TextUtils.isEmpty(unitNo)||TextUtils.isEmpty(classId)||TextUtils.isEmpty(subjects))
        {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("workNo", TripesDesUtils.des3Encode(workNo.getBytes()));
        map.put("unitNo", TripesDesUtils.des3Encode(unitNo.getBytes()));
        map.put("subjects", TripesDesUtils.des3Encode(subjects.getBytes()));
        map.put("classId", TripesDesUtils.des3Encode(classId.getBytes()));
        OkGoUtil.post(UrlConstants. CORRECT_WORK, map, dataListResponseCallback);
    }

    public void getMylabel(String classId,DataListResponseCallback<IntelligentPracticeBean> dataListResponseCallback){
        // An empty classId skips the request; a present one is sent plain.
        if(TextUtils.isEmpty(classId)){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        OkGoUtil.post(UrlConstants.GET_MYLABEL, map, dataListResponseCallback);
    }

    public void getlabelSubject(String aiNo, String subjectTags, String subjectRound, String subjectNum, String subjectPercent,
                                String subjectDownDiff, String subjectUpDiff,
                                DataListResponseCallback<LabelSubjectBean> dataListResponseCallback){
        // All seven values are required and all are sent plain, whereas correctLabel and learnTime
        // encode theirs.
        if(TextUtils.isEmpty(aiNo)||TextUtils.isEmpty(subjectTags)||TextUtils.isEmpty(subjectRound)||TextUtils.isEmpty(subjectNum)||
                TextUtils.isEmpty(subjectPercent)||(TextUtils.isEmpty(subjectDownDiff))||(TextUtils.isEmpty(subjectUpDiff))){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("aiNo", aiNo);
        map.put("subjectTags", subjectTags);
        map.put("subjectRound", subjectRound);
        map.put("subjectNum", subjectNum);
        map.put("subjectPercent", subjectPercent);
        map.put("subjectDownDiff", subjectDownDiff);
        map.put("subjectUpDiff", subjectUpDiff);
        OkGoUtil.post(UrlConstants.GET_LABEL_SUBJECT, map, dataListResponseCallback);
    }

    /**
     * No empty checks here: a null argument throws NullPointerException at getBytes() before the
     * request.
     */
    public void correctLabel(String aiNo, String classId, String subjects, DataResponseCallback<IntelligentPracticeResultBean> dataListResponseCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("aiNo", TripesDesUtils.des3Encode(aiNo.getBytes()));
        map.put("classId", TripesDesUtils.des3Encode(classId.getBytes()));
        map.put("subjects", TripesDesUtils.des3Encode(subjects.getBytes()));
        OkGoUtil.post(UrlConstants. CORRECT_LABEL, map, dataListResponseCallback);
    }

    public void learnTime(String aiNo, String subjectNo, String subjectRound,  String startTime, String endTime, String longTime, DataResponseCallback<IntelligentPracticeResultBean> dataListResponseCallback) {
        // All six values are encoded; the times and the duration are strings already formatted by
        // the caller.
        Map<String, String> map = new HashMap<>();
        map.put("aiNo", TripesDesUtils.des3Encode(aiNo.getBytes()));
        map.put("subjectNo", TripesDesUtils.des3Encode(subjectNo.getBytes()));
        map.put("subjectRound", TripesDesUtils.des3Encode(subjectRound.getBytes()));
        map.put("startTime", TripesDesUtils.des3Encode(startTime.getBytes()));
        map.put("endTime", TripesDesUtils.des3Encode(endTime.getBytes()));
        map.put("longTime", TripesDesUtils.des3Encode(longTime.getBytes()));
        OkGoUtil.post(UrlConstants. learnTime, map, dataListResponseCallback);
    }
}

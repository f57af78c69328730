/*
 * Forwards class, homework, score, practice and study-time requests to its own MyClassModel, and
 * results arrive only through the caller's callback. Class and student lists page with int page
 * and pageSize, while the error and practice lists pass a String curPage or page.
 * getIntelligentPractice calls a model method with a different name. puVideo reuses the model's
 * study-time call with its own argument mapping and an unchecked callback cast.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.ErrorResolutionResultBean;
import com.almelin.student.bean.HomeworkBean;
import com.almelin.student.bean.IntelligentPracticeBean;
import com.almelin.student.bean.IntelligentPracticeResultBean;
import com.almelin.student.bean.LabelSubjectBean;
import com.almelin.student.bean.MyClassBean;
import com.almelin.student.bean.ScoreBean;
import com.almelin.student.bean.WorkBookCorrectResult;
import com.almelin.student.bean.WorkUnitSubjectsBean;
import com.almelin.student.model.MyClassModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.view.newpage.aboutmy.bean.HomeWorkBean;
import com.almelin.student.view.newpage.aboutmy.bean.MyClassStudentBean;
import com.almelin.student.view.newpage.aboutmy.bean.StudentDetailsBean;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherClassBean;

public class MyClassPresenter {

    /**
     * Created with the presenter and never replaced, so all methods here share this one model
     * instance.
     */
    private MyClassModel myClassModel = new MyClassModel();


    /**
     * 获取我的班级列表
     */
    public void getMyClass(int page,int pageSize,DataListResponseCallback<MyClassBean> callback) {
        // page and pageSize are forwarded unchanged; this presenter does not check their range.
        myClassModel.getMyClass(page,pageSize,callback);
    }

    /**
     * 获取学生信息
     */
    public void getStudentDetails(String studentId,DataResponseCallback<StudentDetailsBean> callback) {
        myClassModel.getStudentDetails(studentId,callback);
    }

    /**
     * 获取班级学生列表
     */
    public void getClassStudent(int page, int pageSize, String classId,
                                DataListResponseCallback<MyClassStudentBean> callback) {
        // Paging ints come first, then the class id, then the callback.
        myClassModel.getClassStudent(page,pageSize,classId,callback);
    }

    /**
     * 获取学生作业列表
     */
    public void getStudentHomeWork(int page, int pageSize, String classId, String studentId,
                                DataListResponseCallback<HomeWorkBean> callback) {
        // Adds studentId after classId; the paging ints stay first.
        myClassModel.getStudentHomeWork(page,pageSize,classId,studentId,callback);
    }

    /**
     * 删除学生作业
     */
    public void getStudentDelHomeWork(int id,
                                DataResponseCallback<HomeWorkBean> callback) {
        // The int id is forwarded unchanged, and the result is typed as a single HomeWorkBean.
        myClassModel.getStudentDelHomeWork(id,callback);
    }

    /**
     * 获取教师班级列表
     */
    public void getMyTeacherClass(int page,int pageSize,DataListResponseCallback<TeacherClassBean> callback) {
        myClassModel.getMyTeacherClass(page,pageSize,callback);
    }

    /**
     * 获取作业
     */
    public void getMyWork(String classId,DataListResponseCallback<HomeworkBean> callback) {
        // Same classId and result type as getMyAfterWork, but a different model method is called.
        myClassModel.getMyWork(classId,callback);
    }
    /**
     * 获取作业(批改后)
     */
    public void getMyAfterWork(String classId,DataListResponseCallback<HomeworkBean> callback) {
        myClassModel.getMyAfterWork(classId,callback);
    }

    /**
     * 获取成绩
     */
    public void getMyMark(String classId,DataListResponseCallback<ScoreBean> callback) {
        myClassModel.getMyMark(classId,callback);
    }
    /**
     * 获取错题
     */
    public void getMyAfterMark(String classId,String customJsonArray, String curPage,DataListResponseCallback<ScoreBean> callback) {
        // customJsonArray and curPage are Strings forwarded unparsed, in the order classId,
        // customJsonArray, curPage.
        myClassModel.getMyAfterMark(classId,  customJsonArray,curPage,callback);
    }

    /**
     * 获取教材下单元/专项题目
     */
    public void getUnitSubjects(String mcId,String conId, String page,DataListResponseCallback<WorkUnitSubjectsBean> callback) {
        // mcId, conId and page are all Strings, passed in that order.
        myClassModel.getUnitSubjects( mcId,conId,page,callback);
    }


    /**
     * 批改作业
     */
    public void correctWork( String workId, String units,  String countNo, String customJsonArray,
                             DataResponseCallback<WorkBookCorrectResult> callback) {
        // The four Strings are forwarded in order; a single WorkBookCorrectResult is delivered.
        myClassModel.correctWork( workId, units,  countNo, customJsonArray,callback);
    }

    /**
     * 获取智能练习列表
     */
    public void getIntelligentPractice(String workId, DataListResponseCallback<IntelligentPracticeBean> callback) {
        // Delegates to the model's getMylabel with the workId; the list items are
        // IntelligentPracticeBean.
        myClassModel.getMylabel(workId, callback);
    }


    /**
     * 获取智能练习题目列表
     */
    public void getlabelSubject(String  labelType, String  ltId, String   workId, String units,
                            String   countNo, String customJsonArray, String curPage,
                            DataListResponseCallback<LabelSubjectBean> dataListResponseCallback) {
        // Seven Strings are forwarded positionally, so swapping any two would still compile.
        myClassModel.getlabelSubject( labelType,  ltId,workId, units,
                countNo, customJsonArray,curPage,dataListResponseCallback);
    }
    /**
     * 智能批改
     */
    public void correctLabel(String stuAnswer,String labelType,String ltId,
                             DataResponseCallback<IntelligentPracticeResultBean> dataResponseCallback) {
        // The answer, label type and label id go to the model in that order, followed by the
        // callback.
        myClassModel.correctLabel(stuAnswer, labelType, ltId,  dataResponseCallback );
    }

    /**
     * 记录学习时长
     */
    public void learnTime( String tech_time,String classId,String type,String taskId,String openid,
                             String shopId,DataResponseCallback<IntelligentPracticeResultBean> dataResponseCallback) {
        // puVideo also calls this model method, placing aiNo, subjectNo, subjectRound, startTime,
        // endTime and longTime in the positions this method fills with tech_time, classId, type,
        // taskId, openid and shopId.
        myClassModel.learnTime(tech_time,classId,type,taskId,openid,shopId, dataResponseCallback );
    }

    /**
     * 上传错题解析视频的观看时长（同一个记录学习时长的接口）
     */
    public void puVideo(String aiNo, String subjectRound, String startTime, String longTime, String endTime,
                        String subjectNo, DataResponseCallback<ErrorResolutionResultBean> dataResponseCallback) {
        // The callback parses the answer into its own type, so the model's callback type does not
        // restrict it.
        myClassModel.learnTime(aiNo, subjectNo, subjectRound, startTime, endTime, longTime,
                (DataResponseCallback) dataResponseCallback);
    }

}

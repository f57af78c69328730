/*
 * Passes each workbook feature to a single WorkBookModel: the book list, units, unit questions,
 * answer correction, wrong-answer books, mistake counts, my workbooks and reports. Every method
 * hands its arguments and callback over unchanged. List results come back through
 * DataListResponseCallback and single results through DataResponseCallback.
 */
package com.almelin.student.presenter;

import com.almelin.student.bean.MistakeCountBean;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.bean.WorkBookCorrectResult;
import com.almelin.student.bean.WorkBookErrorBean;
import com.almelin.student.bean.WorkBookErrorDetailBean;
import com.almelin.student.bean.WorkBookReportBean;
import com.almelin.student.bean.WorkBookUnitsBean;
import com.almelin.student.bean.WorkUnitSubjectsBean;
import com.almelin.student.model.WorkBookModel;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;

/*作业本*/
public class WorkBookPresenter {
    private WorkBookModel workBookModel = new WorkBookModel();

    /*作业本列表*/
    public void getWorkBooks(Integer schoolSectionId, Integer gradeId, Integer teachingEditionId, Integer type, Integer subjectId, DataListResponseCallback<WorkBookBean> callback) {
        // The filters are boxed Integers, so any of them may be passed as null; how a null filter
        // is handled is left to the model.
        workBookModel.getWorkBooks(schoolSectionId, gradeId, teachingEditionId, type, subjectId, callback);
    }

    /*作业本单元*/
    public void getBookUnits(String bookId, DataListResponseCallback<WorkBookUnitsBean> callback) {
        workBookModel.getBookUnits(bookId, callback);
    }

    /*单元对应题目*/
    public void getUnitSubjects(String bookId, String chapterId, DataListResponseCallback<WorkUnitSubjectsBean> callback) {
        // Questions are looked up by the book id and the chapter id together.
        workBookModel.getUnitSubjects(bookId, chapterId, callback);
    }

    /*提交答案 获取批改结果*/
    public void correctSubject(String subjectId, String resultContent, Integer resultType, String myWorkBookId, DataResponseCallback<WorkBookCorrectResult> callback) {
        // The answer text, its type code and the owning myWorkBookId go to the model together, and
        // the correction comes back as one WorkBookCorrectResult.
        workBookModel.correctSubject(subjectId, resultContent, resultType, myWorkBookId, callback);
    }

    /*我的错题*/
    public void getErrorWorkBooks(DataListResponseCallback<WorkBookErrorBean> callback) {
        workBookModel.getErrorWorkBooks(callback);
    }

    /*错题详情*/
    public void getErrorWorkBooksDetails(String myWorkBookId, DataListResponseCallback<WorkBookErrorDetailBean> callback) {
        // myWorkBookId is the same kind of id that getIntoMyWorkBook and getWorkBookReport take.
        workBookModel.getErrorWorkBooksDetails(myWorkBookId, callback);
    }

    /*查询错题数量 和 是否存在*/
    public void getMistakeCount(String bookId, DataResponseCallback<MistakeCountBean> callback) {
        workBookModel.getMistakeCount(bookId, callback);
    }

    /*进入我的作业本数据接口*/
    public void getIntoMyWorkBook(String myWorkBookId, DataResponseCallback<Object> callback) {
        workBookModel.getIntoMyWorkBook(myWorkBookId, callback);
    }

    /*我的作业本列表*/
    public void getMyWorkBook(int pageIndex, int pageSize, DataListResponseCallback<WorkBookBean> callback) {
        // Paging uses primitive ints, unlike the boxed filters of getWorkBooks, so neither value
        // can be null.
        workBookModel.getMyWorkBook(pageIndex, pageSize, callback);
    }

    /*作业本报告*/
    public void getWorkBookReport(String myWorkBookId, DataResponseCallback<WorkBookReportBean> callback) {
        workBookModel.getWorkBookReport(myWorkBookId, callback);
    }

}

/*
 * Wraps the workbook endpoints: listing books, units and subjects, submitting answers for
 * correction, fetching errors, counts and reports, and adding a book to the user's own list. Each
 * method builds a string map and posts it through OkGoUtil.post, returning results only via the
 * callback. getBookUnits, getIntoMyWorkBook and getWorkBookReport send bookNo as given, while the
 * other methods encode it with TripesDesUtils.des3Encode, so each endpoint's existing choice must
 * be kept. Several methods return on null keys without calling the callback.
 */
package com.almelin.student.model;

import android.util.Log;

import com.almelin.student.bean.MistakeCountBean;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.bean.WorkBookCorrectResult;
import com.almelin.student.bean.WorkBookErrorBean;
import com.almelin.student.bean.WorkBookErrorDetailBean;
import com.almelin.student.bean.WorkBookReportBean;
import com.almelin.student.bean.WorkBookUnitsBean;
import com.almelin.student.bean.WorkUnitSubjectsBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.DataResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class WorkBookModel {
    /**
     * gradeId is required, and a null value returns without a request. projectId and editionId are
     * optional and left out of the map when null. page and pageSize are always sent: page 1 and
     * pageSize 10 become "1" and "10", and a null becomes "null".
     */
    public void getWorkBooks(Integer gradeId, Integer projectId, Integer editionId, Integer page, Integer pageSize, DataListResponseCallback<WorkBookBean> callback) {
        if (gradeId == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("gradeId", TripesDesUtils.des3Encode(String.valueOf(gradeId).getBytes()));
        if (projectId != null) {
            map.put("projectId", TripesDesUtils.des3Encode(String.valueOf(projectId).getBytes()));
        }
        if (editionId != null) {
            map.put("editionId", TripesDesUtils.des3Encode(String.valueOf(editionId).getBytes()));
        }
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        // Logs the whole parameter map, encoded values included, at info level under the tag
        // "fplei".
        Log.i("fplei", map.toString());
        OkGoUtil.post(UrlConstants.WORK_BOOK_LIST, map, callback);
    }

    /**
     * bookNo is sent unencoded here, unlike in getUnitSubjects.
     */
    public void getBookUnits(String bookNo, DataListResponseCallback<WorkBookUnitsBean> callback) {
        if (bookNo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", bookNo);
        OkGoUtil.post(UrlConstants.WORK_BOOK_UNITS_LIST, map, callback);
    }

    /**
     * The unit id is sent under the key unitNo, and a null in either argument skips the request.
     */
    public void getUnitSubjects(String bookNo, String id, DataListResponseCallback<WorkUnitSubjectsBean> callback) {
        if (bookNo == null || id == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", TripesDesUtils.des3Encode(bookNo.getBytes()));
        map.put("unitNo", TripesDesUtils.des3Encode(id.getBytes()));
        OkGoUtil.post(UrlConstants.WORK_BOOK_UNITS_SUBJECT_LIST, map, callback);
    }

    /**
     * Only bookNo and unitNo are checked. A null subjects throws NullPointerException from
     * getBytes, while a null model is encoded as the text "null" because String.valueOf(Object)
     * accepts null.
     */
    public void correctSubject(String bookNo, String unitNo, Integer model, String subjects, DataResponseCallback<WorkBookCorrectResult> callback) {
        if (bookNo == null || unitNo == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", TripesDesUtils.des3Encode(bookNo.getBytes()));
        map.put("unitNo", TripesDesUtils.des3Encode(unitNo.getBytes()));
        map.put("subjects", TripesDesUtils.des3Encode(subjects.getBytes()));
        map.put("model", TripesDesUtils.des3Encode(String.valueOf(model).getBytes()));
        OkGoUtil.post(UrlConstants.WORK_BOOK_CORRECT_SUBJECT_LIST, map, callback);

    }

    public void getErrorWorkBooks(DataListResponseCallback<WorkBookErrorBean> callback) {
        Map<String, String> map = new HashMap<>();
        OkGoUtil.post(UrlConstants.WORK_BOOK_ERROR_SUBJECT_LIST, map, callback);
    }

    /**
     * There is no null check here, so a null bookNo throws NullPointerException before posting.
     */
    public void getErrorWorkBooksDetails(String bookNo, DataListResponseCallback<WorkBookErrorDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", TripesDesUtils.des3Encode(bookNo.getBytes()));
        OkGoUtil.post(UrlConstants.WORK_BOOK_UNIT_ERROR_SUBJECT_LIST, map, callback);
    }

    public void getMistakeCount(String bookNo, DataResponseCallback<MistakeCountBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", TripesDesUtils.des3Encode(bookNo.getBytes()));
        OkGoUtil.post(UrlConstants.WORK_BOOK_ERROR_SUBJECT_COUNT, map, callback);
    }

    /**
     * bookNo goes out unencoded, and the callback's result type is Object.
     */
    public void getIntoMyWorkBook(String bookNo, DataResponseCallback<Object> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", bookNo);
        OkGoUtil.post(UrlConstants.WORK_BOOK_INTO_MY, map, callback);
    }

    /**
     * Pages through the user's own workbooks with the same currentPage and pageSize fields as
     * getWorkBooks, but without grade, project or edition filters.
     */
    public void getMyWorkBook(int page, int pageSize, DataListResponseCallback<WorkBookBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", page + "");
        map.put("pageSize", pageSize + "");
        OkGoUtil.post(UrlConstants.WORK_BOOK_MY, map, callback);
    }

    public void getWorkBookReport(String bookNo, DataResponseCallback<WorkBookReportBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("bookNo", bookNo);
        OkGoUtil.post(UrlConstants.WORK_BOOK_REPORT, map, callback);
    }
}

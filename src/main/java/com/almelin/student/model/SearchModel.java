/*
 * Keeps one lazily created instance and posts course search requests, with the keyword encoded and
 * the page number sent as given.
 */
package com.almelin.student.model;

import com.almelin.student.bean.web.NewSearchBean;
import com.almelin.student.other.constants.UrlConstants;
import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.other.sdk.okgo.OkGoUtil;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.HashMap;
import java.util.Map;

public class SearchModel {
    public static SearchModel searchModel;

    /**
     * The first call stores a new instance in the public static field, and every later call
     * returns that same object.
     */
    public static SearchModel getInstance() {
        if (searchModel == null) {
            searchModel = new SearchModel();
        }
        return searchModel;
    }

    /**
     * CurrentPage is passed through as text, so the caller formats it; a null keyword throws
     * NullPointerException from getBytes.
     */
    public void getSearchLists(String keyword, String CurrentPage, DataListResponseCallback<NewSearchBean> callback) {//获取课程搜索列表
        Map<String, String> map = new HashMap<>();
        map.put("currentPage",CurrentPage);
        map.put("keyword", TripesDesUtils.des3Encode(keyword.getBytes()));
        OkGoUtil.post(UrlConstants.GET_SEARCH, map, callback);
    }

}

/*
 * A single callback receives a list of SearchKeywordBean.RowsBean entries, and no error callback
 * is declared.
 */
package com.almelin.student.view.iview;

import com.almelin.student.bean.SearchKeywordBean;

import java.util.List;

public interface ISearchHistoryHotView {
    /**
     * 展示热门搜索数据
     * @param list 数据列表
     */
    void showHotList(List<SearchKeywordBean.RowsBean> list);
}

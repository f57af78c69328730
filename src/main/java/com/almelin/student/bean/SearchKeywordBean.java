package com.almelin.student.bean;

/**
 * 热门搜索词；RowsBean 为一个搜索词
 */
public class SearchKeywordBean {
    /**
     * 一个热门搜索词
     */
    public static class RowsBean {
    }
}

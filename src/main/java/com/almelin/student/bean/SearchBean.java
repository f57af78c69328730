/*
 * Pairs a search keyword with an int index; the index reads as 0 until set.
 */
package com.almelin.student.bean;

public class SearchBean {

    private String searchKey;

    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}

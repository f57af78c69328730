/*
 * Wraps one list of CouresDetailBean entries. The setter keeps the caller's list reference, and
 * the list is null until set.
 */
package com.almelin.student.bean;

import java.util.List;

public class StudentClassListBean {

    private List<CouresDetailBean> list;

    public List<CouresDetailBean> getList() {
        return list;
    }

    public void setList(List<CouresDetailBean> list) {
        this.list = list;
    }
}

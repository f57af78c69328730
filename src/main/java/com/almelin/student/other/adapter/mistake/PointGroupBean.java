/*
 * Group model for the mistake list. It holds one knowledge point's number, title, creation time
 * and display order, together with the list of mistaken questions under it. The expandable adapter
 * reads the children through getChildCount and getChildAt, and it may fill an empty orderNo from
 * pointNo while binding. It is Serializable, so serializing it also requires every SubjectBean in
 * sub_list to be serializable.
 */
package com.almelin.student.other.adapter.mistake;

import com.almelin.student.bean.GameMistakeListBean;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.io.Serializable;
import java.util.List;

public class PointGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<GameMistakeListBean.SubjectBean>, Serializable {

    private List<GameMistakeListBean.SubjectBean> sub_list;
    private String pointNo;// point no
    private String pointTitle;// 知识点名称
    private String createDate;// 创建时间
    private String orderNo;// 排序

    /**
     * The parameter order (list, orderNo, pointNo, title, date) differs from the order in which
     * the fields are declared, so callers must pass orderNo second.
     */
    public PointGroupBean(List<GameMistakeListBean.SubjectBean> sub_list, String orderNo, String pointNo, String pointTitle, String createDate) {
        this.orderNo = orderNo;
        this.sub_list = sub_list;
        this.pointNo = pointNo;
        this.pointTitle = pointTitle;
        this.createDate = createDate;
    }

    @Override
    public int getChildCount() {
        // Requires a non-null sub_list. The count follows the live list.
        return sub_list.size();
    }

    @Override
    public GameMistakeListBean.SubjectBean getChildAt(int i) {
        return sub_list.get(i);
    }

    @Override
    public boolean isExpandable() {
        // Every group reports that it can expand, even when sub_list is empty.
        return true;
    }

    public List<GameMistakeListBean.SubjectBean> getSub_list() {
        return sub_list;
    }

    public void setSub_list(List<GameMistakeListBean.SubjectBean> sub_list) {
        this.sub_list = sub_list;
    }

    public String getPointNo() {
        return pointNo;
    }

    public void setPointNo(String pointNo) {
        this.pointNo = pointNo;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}

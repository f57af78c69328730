/*
 * Callback contract for a grouped mistake list. It covers group clicks, long clicks and child
 * clicks, plus a boolean-returning hook that receives a group and its expand state.
 */
package com.almelin.student.other.adapter.mistake;

import com.almelin.student.bean.GameMistakeListBean;

public interface ExpandableRecyclerViewOnClickListener {

    void onGroupClicked(PointGroupBean groupBean);

    void onChildClicked(PointGroupBean groupBean, GameMistakeListBean.SubjectBean childBean);

    boolean onInterceptGroupExpandEvent(PointGroupBean groupBean, boolean isExpand);

    boolean onGroupLongClicked(PointGroupBean groupBean);
}

/*
 * Lists cancellation reasons, each with a selected or unselected icon taken from the item's
 * isSelect flag.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CancelCourseBean;

/**
 * 取消课程中退选中的原因适配器
 */


public class CanceCourseWhyAdapter extends BaseRecyclerViewAdapter<CancelCourseBean.ListBean> {
    public CanceCourseWhyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseRecyclerViewAdapter<CancelCourseBean.ListBean>.BaseViewHolder holder, int position) {
        CancelCourseBean.ListBean listBean = getItem(position);
        RelativeLayout allBg = (RelativeLayout) holder.getView(R.id.all_bg, true);
        ImageView isEelct = (ImageView) holder.getView(R.id.im_isSelect, false);
        TextView tvWhy = (TextView) holder.getView(R.id.tvWhy, false);
        // The icon is set on every bind in both states, so a recycled row never keeps another
        // item's mark. A change to isSelect shows only after the row is bound again.
        isEelct.setImageResource(listBean.isSelect ? R.mipmap.ic_choices : R.mipmap.ic_unchoices);
        tvWhy.setText(listBean.getReason());
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_cance_course_layout;
    }
}

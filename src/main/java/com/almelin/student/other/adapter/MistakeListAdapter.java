/*
 * Lists mistake groups, one row per knowledge point with its mistake count, and passes taps on the
 * row root to the base adapter's setOnClick with the bean and position.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.GameMistakeListBean;

/**
 * 错题列表适配器
 */

public class MistakeListAdapter extends SuperRecyclerAdapter<GameMistakeListBean> {


    public MistakeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_mistake_item;
    }

    @Override
    public void showData(MyViewHolder holder, final GameMistakeListBean data, final int position) {

        LinearLayout root = (LinearLayout) holder.getView(R.id.root);

        TextView tv_title = (TextView) holder.getView(R.id.tv_title);

        // A point "X" with 3 subjects shows "X(共3）个错题"; getSubjectList must be non-null here.
        tv_title.setText(data.getPointTitle()+"(共"+data.getSubjectList().size()+"）个错题");

        TextView tv_state = (TextView) holder.getView(R.id.tv_state);

        setOnClick(root,data,position);

    }
}

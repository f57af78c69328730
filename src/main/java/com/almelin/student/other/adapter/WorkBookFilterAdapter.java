/*
 * Binds workbooks to the shared layout_workbook_item row for a screen where books can be added.
 * Each row shows whether the book is already added and how it is described. The book icon has its
 * own click path to an OnAddWorkBookListener, while taps on the row go through the base adapter's
 * setOnClick. The listener can be set or replaced at any time, because the click handler reads the
 * field when a click happens.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookBean;
import com.almelin.student.other.Utils.UIUtils;

public class WorkBookFilterAdapter extends SuperRecyclerAdapter<WorkBookBean> {

    public WorkBookFilterAdapter(Context context) {
        super(context);
    }

    /**
     * Read when the icon is clicked, not when the row is bound, so setting it later still reaches
     * rows already shown. While it is null, icon clicks do nothing.
     */
    OnAddWorkBookListener mOnAddWorkBookListener;

    public void setOnAddWorkBookListener(OnAddWorkBookListener onAddWorkBookListener) {
        mOnAddWorkBookListener = onAddWorkBookListener;
    }

    @Override
    public void showData(MyViewHolder viewHolder, final WorkBookBean data, final int position) {
        final ImageView iv_book = (ImageView) viewHolder.getView(R.id.iv_book);
        final TextView tv_status = (TextView) viewHolder.getView(R.id.tv_status);
        // A stepStatus of "0" means not added and shows the add_pen icon. Any other value,
        // including null, counts as added.
        if ("0".equals(data.getStepStatus())) {
            tv_status.setText("未添加");
            iv_book.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.add_pen));
        } else {
            tv_status.setText("已添加");
            iv_book.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.no_add_pen));
        }
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        TextView tv_des = (TextView) viewHolder.getView(R.id.tv_des);
        tv_title.setText(data.getTitle());
        tv_des.setText(data.getGradeText() + "/" + data.getProjectText() + "/" + data.getEditionText());
        setOnClick(viewHolder.getView(R.id.root), data, position);

        // The handler is attached again on every bind, so it always holds the bean and position of
        // the item currently in this recycled row.
        iv_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddWorkBookListener != null) {
                    // When UIUtils.isFastClick() returns true, the click is dropped before the
                    // listener is called.
                    if (UIUtils.isFastClick()) {
                        return;
                    }
                    mOnAddWorkBookListener.onAdd(v, data, position);
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_workbook_item;
    }


    /**
     * Receives the clicked icon view, the bound workbook and its adapter position.
     */
    public interface OnAddWorkBookListener {
        void onAdd(View v, WorkBookBean bean, int index);
    }
}

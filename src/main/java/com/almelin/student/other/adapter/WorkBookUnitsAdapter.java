/*
 * Binds workbook units to layout_workbookunits_item rows, showing each unit's order number, unit
 * name and type text. When the adapter's mode value is 2, each row also switches between a "view
 * report" state and an "undone" state, based on the unit's stepStatus. Taps on the root view go to
 * the base adapter's setOnClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WorkBookUnitsBean;

public class WorkBookUnitsAdapter extends SuperRecyclerAdapter<WorkBookUnitsBean> {

    public WorkBookUnitsAdapter(Context context) {
        super(context);
    }

    /**
     * A mode value read on every bind. Only 2 has an effect here. Set it with setType before the
     * rows are bound, or it applies only to rows bound afterwards.
     */
    private int mType=0;
    public void setType(int type){
        mType=type;
    }
    @Override
    public void showData(MyViewHolder viewHolder, final WorkBookUnitsBean item, int position) {
        Log.i("fplei", item.toString());
        TextView tv_order = (TextView) viewHolder.getView(R.id.tv_order_new);
        // Adding the empty string turns the order number into text, so setText receives a string
        // rather than an int.
        tv_order.setText(item.getOrderNo() + "");
        TextView tv_title = (TextView) viewHolder.getView(R.id.tv_title);
        tv_title.setText(item.getUnitText());

        TextView tv_type = (TextView) viewHolder.getView(R.id.tv_type);
        tv_type.setText(item.getWorkBookTypeExtend());




        LinearLayout ll_view_report = (LinearLayout) viewHolder.getView(R.id.ll_view_report);
        ImageView iv_status = (ImageView) viewHolder.getView(R.id.iv_status);
        TextView tv_view_report = (TextView) viewHolder.getView(R.id.tv_view_report);
        TextView tv_undone = (TextView) viewHolder.getView(R.id.tv_undone);

        // For any mode other than 2, this block leaves ll_view_report and the views inside it
        // untouched.
        if(mType==2){
            ll_view_report.setVisibility(View.VISIBLE);
            // A stepStatus of "0" (not done) shows only the "undone" text. Any other value shows
            // the status icon and the report link instead.
            if ("0".equals(item.getStepStatus())) {// 0:未做
                iv_status.setVisibility(View.GONE);
                tv_view_report.setVisibility(View.GONE);
                tv_undone.setVisibility(View.VISIBLE);
            } else {
                iv_status.setVisibility(View.VISIBLE);
                tv_view_report.setVisibility(View.VISIBLE);
                tv_undone.setVisibility(View.GONE);
            }
        }


        setOnClick(viewHolder.getView(R.id.root), item, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_workbookunits_item;
    }


}

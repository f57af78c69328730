/*
 * Shows each failed appointment slot on one line: its date, its start time, and an end time
 * derived from the start.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.AppointmentConfirmBean;
import com.almelin.student.other.Utils.AppDateUtil;

/**
 * 预约失败时间列表适配器
 */

public class AppointmentFailTimeAdapter extends BaseRecyclerViewAdapter<AppointmentConfirmBean.FailListBean> {
    public AppointmentFailTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseRecyclerViewAdapter<AppointmentConfirmBean.FailListBean>.BaseViewHolder holder, int position) {
        AppointmentConfirmBean.FailListBean bean = getItem(position);
        TextView failNameTv = (TextView) holder.getView(R.id.failName, false);
        // The end time is beginTime plus a fixed offset chosen by classTimeType: 1500 when the
        // type is 1, and 3000 for any other value. For example, beginTime 1000000 with type 2
        // formats 1003000 as the end.
        int addCount = bean.getClassTimeType() == 1 ? 1500 : 3000;
        // The two formatted parts are joined by "%s%s". The bullet before the date and the dash
        // before the end time therefore come from the date patterns themselves.
        failNameTv.setText("" + String.format("%s%s",
                AppDateUtil.TimeStamp2Date(String.valueOf(bean.getBeginTime()), "• M月d日 HH:mm"),
                AppDateUtil.TimeStamp2Date(String.valueOf(bean.getBeginTime() + addCount), "- HH:mm")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appointment_fail_time;
    }
}

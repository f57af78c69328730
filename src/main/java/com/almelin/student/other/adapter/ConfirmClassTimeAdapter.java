/*
 * Lists confirmed class slots, one line each: month-day date, weekday, then start and end times.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CouresDetailBean;
import com.almelin.student.other.Utils.AppDateUtil;

public class ConfirmClassTimeAdapter extends BaseRecyclerViewAdapter<CouresDetailBean> {

    public ConfirmClassTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseRecyclerViewAdapter<CouresDetailBean>.BaseViewHolder holder, int position) {
        CouresDetailBean bean = getItem(position);
        TextView failNameTv = (TextView) holder.getView(R.id.failName, false);
        // classStart goes unchanged to getStringByFormat but is multiplied by 1000L for
        // getWeekNumberStr, so the two helpers take the timestamp in different scales. The long
        // literal keeps the product in long arithmetic. The row reuses the failure-list layout and
        // its failName view.
        failNameTv.setText("" + AppDateUtil.getStringByFormat(bean.getClassStart(), AppDateUtil.dateFormatMD1) + " "
                + AppDateUtil.getWeekNumberStr(bean.getClassStart() * 1000L) + " "
                + AppDateUtil.getStringByFormat(bean.getClassStart(), AppDateUtil.dateFormatHM) + "-"
                + AppDateUtil.getStringByFormat(bean.getClassEnd(), AppDateUtil.dateFormatHM));


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appointment_fail_time;
    }
}

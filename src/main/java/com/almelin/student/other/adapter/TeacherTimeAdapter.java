/*
 * Lists conflicting appointment time ranges in item_appointment_fail_time. Items come from
 * BaseRecyclerViewAdapter, and AppDateUtil.TimeStamp2Date formats each start and end time.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.TeacherConfirmBean;
import com.almelin.student.other.Utils.AppDateUtil;

public class TeacherTimeAdapter extends BaseRecyclerViewAdapter<Object> {

    /**
     * Chooses the item class at bind time: 1 reads items as StudentConflictBean and any other
     * value as TeacherConflictBean. An item of the other class throws ClassCastException, so type
     * must match the data before binding.
     */
    public int type=0;

    public TeacherTimeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        TextView  mFailTime;
        mFailTime = (TextView) holder.getView(R.id.failName,false);
        if(type==1){
            TeacherConfirmBean.StudentConflictBean data= (TeacherConfirmBean.StudentConflictBean) getItem(position);
            // The start is formatted with "• M月d日 HH:mm" and the end with "- HH:mm", then the two
            // are joined, so the row reads as a date followed by a time span.
            mFailTime.setText(String.format("%s%s",AppDateUtil.TimeStamp2Date(String.valueOf(data.getBeginTime()),"• M月d日 HH:mm"),AppDateUtil.TimeStamp2Date(String.valueOf(data.getEndTime()),"- HH:mm")));
        }else {
            TeacherConfirmBean.TeacherConflictBean data= (TeacherConfirmBean.TeacherConflictBean) getItem(position);
            mFailTime.setText(String.format("%s%s",AppDateUtil.TimeStamp2Date(String.valueOf(data.getBeginTime()),"• M月d日 HH:mm"),AppDateUtil.TimeStamp2Date(String.valueOf(data.getEndTime()),"- HH:mm")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_appointment_fail_time;
    }



}

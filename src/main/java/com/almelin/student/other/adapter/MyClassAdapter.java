/*
 * Binds one class record per row of layout_my_class_item: name, subject, grade, school, a date
 * range and instructor, then passes the row container to setOnClick from SuperRecyclerAdapter.
 * Start and end dates arrive as strings and are parsed with the pattern yyyy-MM-dd, so a value
 * that cannot be parsed raises ParseException out of showData.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.MyClassBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MyClassAdapter extends SuperRecyclerAdapter<MyClassBean> {

    public MyClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_my_class_item;
    }

    @Override
    public void showData(final MyViewHolder holder, final MyClassBean item, final int position) throws ParseException {
        LinearLayout ll_class_item = holder.getView(R.id.ll_my_class_item);

        TextView tv_class_name = holder.getView(R.id.tv_class_name);
        TextView tv_subject = holder.getView(R.id.tv_subject);
        TextView tv_grade = holder.getView(R.id.tv_grade);
        TextView tv_school = holder.getView(R.id.tv_school);
        TextView tv_class_time = holder.getView(R.id.tv_class_time);
        TextView tv_instructor = holder.getView(R.id.tv_instructor);


        // Names longer than 12 characters keep their first 11 plus "...", so a 13-character name
        // shows 11 characters and the ellipsis, while an exactly 12-character name shows whole. An
        // empty name leaves the text view as it was.
        if(!TextUtils.isEmpty(item.getClassName())){
            if(item.getClassName().length()>12)
                tv_class_name.setText(item.getClassName().substring(0, 11) + "...");
            else
                tv_class_name.setText(item.getClassName());
        }
        tv_subject.setText(item.getProjectText());
        tv_grade.setText(item.getGradeText());
        tv_school.setText(item.getSchoolName());

        String start_time=item.getStartTime();
        String end_time=item.getEndTime();

        String startStr="",endStr="",dateStr="";
        // The first pattern gives the full start day and the second only month and day for the
        // end, so a complete range reads yyyy-MM-dd～MM-dd.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2=new SimpleDateFormat("MM-dd");
        if(!TextUtils.isEmpty(start_time))
            startStr=sdf.format(sdf.parse(start_time).getTime());
        if(!TextUtils.isEmpty(end_time))
            endStr=sdf.format(sdf.parse(end_time).getTime());
        else
            endStr=startStr;

        // With one end missing the row shows whichever date exists; with both missing dateStr
        // stays empty.
        if(TextUtils.isEmpty(end_time)||TextUtils.isEmpty(start_time))
            dateStr=endStr;
        else
            dateStr=sdf.format(sdf.parse(start_time).getTime())+"～"+sdf2.format(sdf.parse(end_time).getTime());

        tv_class_time.setText(dateStr);

        tv_instructor.setText(item.getTeacherName());
        setOnClick(ll_class_item, item, position);
    }



}

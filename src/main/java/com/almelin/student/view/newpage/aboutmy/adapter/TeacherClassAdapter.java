/*
 * Fills one class row of layout_my_class_item from a TeacherClassBean: a shortened class name, the
 * subject, grade, school and teacher name, and a date label built from the start and end times.
 * The whole row container is registered with the base adapter's click handling. Both time strings
 * are read with the yyyy-MM-dd pattern, so a value that does not parse throws ParseException out
 * of showData.
 */
package com.almelin.student.view.newpage.aboutmy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.other.adapter.SuperRecyclerAdapter;
import com.almelin.student.view.newpage.aboutmy.bean.TeacherClassBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TeacherClassAdapter extends SuperRecyclerAdapter<TeacherClassBean> {
    public TeacherClassAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder myViewHolder, final TeacherClassBean bean, final int position) throws ParseException {
        LinearLayout ll_my_class_item = (LinearLayout) myViewHolder.getView(R.id.ll_my_class_item);
        TextView tv_class_name = (TextView) myViewHolder.getView(R.id.tv_class_name);
        TextView tv_subject = (TextView) myViewHolder.getView(R.id.tv_subject);
        TextView tv_grade = (TextView) myViewHolder.getView(R.id.tv_grade);
        TextView tv_school = (TextView) myViewHolder.getView(R.id.tv_school);
        TextView tv_class_time = (TextView) myViewHolder.getView(R.id.tv_class_time);
        TextView tv_instructor = (TextView) myViewHolder.getView(R.id.tv_instructor);
        if (!TextUtils.isEmpty(bean.getClassName())) {
            // Names longer than 12 characters keep their first 11 plus "...", so a 13-character
            // name shows 11 characters and the ellipsis, while a 12-character name is shown whole.
            if (bean.getClassName().length() > 12) {
                tv_class_name.setText(bean.getClassName().substring(0, 11) + "...");
            } else {
                tv_class_name.setText(bean.getClassName());
            }
        }
        tv_subject.setText(bean.getProjectText());
        tv_grade.setText(bean.getGradeText());
        tv_school.setText(bean.getSchoolName());
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // format reads each time string as yyyy-MM-dd and writes it back in the same pattern, and
        // parse ignores any text after the date part; format2 keeps only month and day for the end
        // of a range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("MM-dd");
        String format1 = "";
        String format3 = "";
        if (!TextUtils.isEmpty(startTime)) {
            format1 = format.format(format.parse(startTime).getTime());
        }
        // Without an end time, the single-date text falls back to the start date; with neither
        // time, it stays empty.
        if (!TextUtils.isEmpty(endTime)) {
            format3 = format.format(format.parse(endTime).getTime());
        }else if (!TextUtils.isEmpty(startTime)) {
            format3 = format1;
        }
        String format4 = "";
        // When both times are present, the label is the full start date, a full-width tilde, and
        // then the end month and day, in the pattern yyyy-MM-dd～MM-dd; otherwise it is whichever
        // single date was found, or empty.
        if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
            format4 = format.format(format.parse(startTime).getTime()) + "～" + format2.format(format.parse(endTime).getTime());
        } else {
            format4 = format3;
        }
        tv_class_time.setText(format4);
        tv_instructor.setText(bean.getTeacherName());
        setOnClick(ll_my_class_item, bean, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.layout_my_class_item;
    }
}

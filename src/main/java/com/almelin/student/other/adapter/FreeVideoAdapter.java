/*
 * Binds course cards with a cover, a title, a paid or free tag with a purchase or play count, and
 * a teacher line. A tap on the card's background block goes through setOnClick. The price decides
 * which counter is shown. The institution flag decides whether the teacher line shows the full
 * name with a trailing icon, or a plain or masked name.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

public class FreeVideoAdapter extends SuperRecyclerAdapter<CourseVedioBean> {
    public FreeVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder holder, CourseVedioBean data, int position) {
        ConstraintLayout bgBlock = (ConstraintLayout) holder.getView(R.id.bg_block);
        ImageView ivMusic = (ImageView) holder.getView(R.id.iv_music);
        TextView tvMusicTitle = (TextView) holder.getView(R.id.tv_music_title);
        TextView tvMusicType = (TextView) holder.getView(R.id.tv_music_type);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        TextView numberTv = (TextView) holder.getView(R.id.numberTv);
        ImageView showGf = (ImageView) holder.getView(R.id.showGf);

        setOnClick(bgBlock, data, position);

        GlideImageLoader.display(mContext, ivMusic, data.getCourseCover());

        // Paid courses show their buy count and free ones their play count. A count of zero or
        // less shows 首发 in red instead, so price 9 with buyCount 0 gives 首发. The colour is set in
        // every branch so recycled cards don't keep the previous colour.
        if (data.getCoursePrice() > 0) {
            tvMusicType.setText("精品");
            if (data.getBuyCount() > 0) {
                timeTv.setText(data.getBuyCount() + "次购买");
                timeTv.setTextColor(mContext.getResources().getColor(R.color.yash));
            } else {
                timeTv.setText("首发");
                timeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            tvMusicType.setText("免费");
            if (data.getPlayCount() > 0) {
                timeTv.setText(data.getPlayCount() + "次播放");
                timeTv.setTextColor(mContext.getResources().getColor(R.color.yash));
            } else {
                timeTv.setText("首发");
                timeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
        tvMusicTitle.setText(data.getCourseText());


        // Institution courses show the teacher's full name with an icon at the end. The icon's
        // bounds are set from its minimum size because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws nothing without bounds.
        if ("1".equalsIgnoreCase(data.getInstitutionFlag())) {
            showGf.setVisibility(View.VISIBLE);
            numberTv.setText(data.getCourseTeacherRealName());
            Drawable mTop = mContext.getResources().getDrawable(R.mipmap.icon_vip);
            mTop.setBounds(0, 0, mTop.getMinimumWidth(), mTop.getMinimumHeight());
            numberTv.setCompoundDrawables(null, null, mTop, null);
        } else {
            showGf.setVisibility(View.GONE);
            // Otherwise the line shows the full name plus 老师 when ShowFullNameFlag is "1", or a
            // masked name. The right drawable is cleared so a recycled institution card loses its
            // icon.
            if ("1".equalsIgnoreCase(data.getShowFullNameFlag())) {
                numberTv.setText(data.getCourseTeacherRealName() + "老师");
            } else {
                numberTv.setText(getCourseTeacherName(data.getCourseTeacherRealName(), false));
            }
            numberTv.setCompoundDrawables(null, null, null, null);
        }
        numberTv.setVisibility(View.VISIBLE);
    }

    /**
     * 课程老师名称展示
     */
    private String getCourseTeacherName(String teacherName, boolean isInstitution) {
        // Keeps only the first character, then adds "*" and a suffix, so "Abc" becomes "A*老师". A
        // null or empty name returns an empty string, which keeps substring from failing on a
        // zero-length name.
        String nameStr = "";
        if (TextUtils.isEmpty(teacherName)) {
            return nameStr;
        } else if (isInstitution) {
            return teacherName.substring(0, 1) + "*" + "机构";
        } else {
            return teacherName.substring(0, 1) + "*" + "老师";
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_home_planet;
    }

}

/*
 * Binds recommended course videos into rows of new_list_item_music_planet: cover, a paid or free
 * label with a count, a shortened title, and a teacher line that depends on two string flags.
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

public class NewRecommendVideoAdapter extends SuperRecyclerAdapter<CourseVedioBean> {

    public NewRecommendVideoAdapter(Context context) {
        super(context);
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.new_list_item_music_planet;
    }

    @Override
    public void showData(final MyViewHolder holder, final CourseVedioBean item, final int position) {

        ConstraintLayout layout = holder.getView(R.id.bg_cl);
        ImageView singerHeadIc = holder.getView(R.id.iv_music);
        TextView singerNameTv = holder.getView(R.id.tv_music_title);
        TextView courseTypeTv = holder.getView(R.id.tv_music_type);
        TextView numberTv = holder.getView(R.id.tv_payer_number);
        TextView teacherNameTv = holder.getView(R.id.numberTv);


        setOnClick(layout, item, position);
        // 加载课程信息
        GlideImageLoader.display(mContext, singerHeadIc, item.getCourseCover());
        // A price above zero shows the buy count, otherwise the play count is used; a count of
        // zero or less shows "首发" instead, so the row never reads "0次购买".
        if(item.getCoursePrice() > 0){
            courseTypeTv.setText("付费");
            if(item.getBuyCount() > 0){
                numberTv.setText(item.getBuyCount()+"次购买");
            }else{
                numberTv.setText("首发");
            }
        }else{
            courseTypeTv.setText("免费");
            if(item.getPlayCount() > 0){
                numberTv.setText(item.getPlayCount()+"次播放");
            }else{
                numberTv.setText("首发");
            }
        }
        // Titles over 7 characters keep 7 plus "...", so an 8-character title loses one character;
        // a null title goes to setText unchanged.
        if(item.getCourseText()!= null && item.getCourseText().length() > 7){
            singerNameTv.setText(item.getCourseText().substring(0,7)+"...");
        }else {
            singerNameTv.setText(item.getCourseText());
        }

        // Institution flag "1" shows the real name with a VIP icon; otherwise show-full-name flag
        // "1" appends "老师" to the full name, and any other value masks it.
        if("1".equalsIgnoreCase(item.getInstitutionFlag())){
            teacherNameTv.setText(item.getCourseTeacherRealName());

            Drawable leftDra = mContext.getResources().getDrawable(R.mipmap.icon_vip);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to its minimum width and height first, then placed in the right-hand slot.
            leftDra.setBounds(0, 0, leftDra.getMinimumWidth(), leftDra.getMinimumHeight());
            teacherNameTv.setCompoundDrawables(null, null, leftDra, null);
        }else{
            if("1".equalsIgnoreCase(item.getShowFullNameFlag())){
                teacherNameTv.setText(item.getCourseTeacherRealName()+"老师");
            }else{
                teacherNameTv.setText(getCourseTeacherName(item.getCourseTeacherRealName(),false));
            }
            // Clearing the drawables keeps an icon from an earlier binding of this view off a
            // non-institution row.
            teacherNameTv.setCompoundDrawables(null, null, null, null);
        }
        teacherNameTv.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the first character, "*" and a suffix: "ABC" gives "A*老师", or "A*机构" when
     * toFirstName is true; an empty or null name gives "".
     */
    private String getCourseTeacherName(String teacherName,boolean toFirstName){
        if(TextUtils.isEmpty(teacherName)) return "";
        if(toFirstName){//首名字+机构
            return teacherName.substring(0,1)+"*"+"机构";
        }else{
            return teacherName.substring(0,1)+"*"+"老师";
        }
    }

}

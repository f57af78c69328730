/*
 * Fills one row of list_item_music_planet from a CourseVedioBean. GlideImageLoader loads the cover
 * image. The price decides both the category label and which counter is shown, and the institution
 * and full-name flags decide how the teacher line reads. Views come from the base holder's lookup
 * cache, and a click on the background layout goes through setOnClick to whatever OnItemClick
 * listener the host has set on the base adapter. getCourseTeacherName supplies the masked teacher
 * name when the row is not an institution.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

public class PpxxAdapter extends SuperRecyclerAdapter<CourseVedioBean> {


    public PpxxAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void showData(MyViewHolder holder, CourseVedioBean data, int position) {
        ConstraintLayout mConstraintLayout; // 背景layout
        ImageView mIvMusic;//显示logo
        TextView mTvMusicTitle;//显示名字
        TextView mTvMusicContent;//显示副标题 也就是简述
        TextView mTvMusicType;//显示付费还是免费
        TextView mTimeTv;//显示购买或播放次数
        TextView mNumberTv;//显示教师信息
        ImageView mIvLock;//锁
        ImageView mShowGf;//钻石



        mConstraintLayout = (ConstraintLayout) holder.getView(R.id.bg_cl);


        mIvMusic = (ImageView) holder.getView(R.id.iv_music);

        mTvMusicTitle = (TextView) holder.getView(R.id.tv_music_title);

        mTvMusicContent = (TextView) holder.getView(R.id.tv_music_content);

        mTvMusicType = (TextView) holder.getView(R.id.tv_music_type);

        mTimeTv = (TextView) holder.getView(R.id.timeTv);

        mNumberTv = (TextView) holder.getView(R.id.numberTv);

        mIvLock = (ImageView) holder.getView(R.id.iv_lock);

        mShowGf = (ImageView) holder.getView(R.id.showGf);

        // The listener captures this bean and this position at bind time; when a recycled row is
        // bound again, the old listener is replaced.
        setOnClick(mConstraintLayout, data, position);
        // The lock icon is hidden on every row, whatever the bean holds.
        mIvLock.setVisibility(View.GONE);


        Log.e("fff",""+data);
        GlideImageLoader.display(mContext, mIvMusic, data.getCourseCover());

        // A price above zero counts as paid, gets the "精品" label and shows purchases; zero or
        // below counts as free and shows plays. In both branches a count of zero falls back to
        // "首发" in R.color.red. For example, price 30 with buyCount 0 shows "首发", and buyCount 12
        // shows "12次购买" in R.color.yash.
        if (data.getCoursePrice() > 0) {

            mTvMusicType.setText("精品");
            if (data.getBuyCount() > 0) {
                mTimeTv.setText(data.getBuyCount() + "次购买");
                mTimeTv.setTextColor(mContext.getResources().getColor(R.color.yash));

            } else {
                mTimeTv.setText("首发");
                mTimeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            mTvMusicType.setText("免费");
            if (data.getPlayCount() > 0) {
                mTimeTv.setText(data.getPlayCount() + "次播放");
                mTimeTv.setTextColor(mContext.getResources().getColor(R.color.yash));

            } else {
                mTimeTv.setText("首发");
                mTimeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        }
        mTvMusicTitle.setText(data.getCourseText());
        mTvMusicContent.setText(data.getCourseDes());
        // Only the string "1" marks an institution; null or any other value takes the else branch.
        // That branch also clears the compound drawable, so a recycled row that had the badge does
        // not keep it.
        if ("1".equalsIgnoreCase(data.getInstitutionFlag())) {
            mShowGf.setVisibility(View.VISIBLE);
            mNumberTv.setText(data.getCourseTeacherRealName());
            Drawable drawable =  mContext.getResources().getDrawable(R.mipmap.icon_vip);
            // setCompoundDrawables draws the drawable at the bounds it already has, so the bounds
            // are set first; without them the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mNumberTv.setCompoundDrawables(null, null,drawable, null);
        } else {
            mShowGf.setVisibility(View.GONE);
            if ("1".equalsIgnoreCase(data.getShowFullNameFlag())) {
                mNumberTv.setText(data.getCourseTeacherRealName()+"老师");
            } else {
                mNumberTv.setText(getCourseTeacherName(data.getCourseTeacherRealName(),false));
            }
            mNumberTv.setCompoundDrawables(null,null,null,null	);
        }
        mNumberTv.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only the first character and appends "*老师", or "*机构" when isInstitution is true; for
     * example "AB" gives "A*老师". Null or empty input returns an empty string.
     */
    private String getCourseTeacherName(String userName, boolean isInstitution){
        if(TextUtils.isEmpty(userName)){
            return "";
        }else{
            if(isInstitution){
                return userName.substring(0, 1) + "*机构";
            }else {
                return userName.substring(0, 1) + "*老师";
            }
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_music_planet;
    }
}

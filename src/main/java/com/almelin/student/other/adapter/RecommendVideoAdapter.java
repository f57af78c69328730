/*
 * Binds a CourseVedioBean into the shared list_item_music_planet layout, showing course cover,
 * title, description, a paid-or-free label, a counter line and a teacher line. GlideImageLoader
 * loads the cover. Price and counts pick the label, the counter text and its color. The
 * institution and full-name flags pick the teacher text and whether the badge icons appear. The
 * background layout's click reaches the host's OnItemClick through the base setOnClick.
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

public class RecommendVideoAdapter extends SuperRecyclerAdapter<CourseVedioBean> {


    public RecommendVideoAdapter(Context mContext) {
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
        // Binds the click to this row's bean and position; a later bind of the same recycled view
        // replaces the listener.
        setOnClick(mConstraintLayout, data, position);

        // The lock icon stays hidden for every course in this list.
        mIvLock.setVisibility(View.GONE);

        GlideImageLoader.display(mContext, mIvMusic, data.getCourseCover());

        // A price above zero gives "付费" and a purchase counter, otherwise "免费" and a play counter.
        // A zero count shows "首发" in R.color.red instead, e.g. a free course with playCount 0
        // reads "首发", and with playCount 8 reads "8次播放" in R.color.yash.
        if (data.getCoursePrice() > 0) {

            mTvMusicType.setText("付费");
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
        // Only "1" selects the institution branch, where the full real name is shown with the
        // badge on the right. Null or any other flag hides the badge and removes the drawable,
        // which also clears any badge left over from a recycled row.
        if ("1".equalsIgnoreCase(data.getInstitutionFlag())) {
            mShowGf.setVisibility(View.VISIBLE);

            mNumberTv.setText(data.getCourseTeacherRealName());
            Drawable drawable =   mContext .getResources().getDrawable(R.mipmap.icon_vip);
            // Bounds must be set before setCompoundDrawables, which uses them as given; here they
            // are the drawable's minimum size.
            drawable .setBounds(0, 0, drawable .getMinimumWidth(), drawable .getMinimumHeight());
            mNumberTv.setCompoundDrawables(null,null, drawable, null);
        } else {
            mShowGf.setVisibility(View.GONE);
            if ("1".equalsIgnoreCase(data.getShowFullNameFlag())) {
                mNumberTv.setText(data.getCourseTeacherRealName() + "老师");
            } else {
                mNumberTv.setText(getCourseTeacherName(data.getCourseTeacherRealName(), false));
            }
            mNumberTv.setCompoundDrawables(null, null, null, null);
        }

        mNumberTv.setVisibility(View.VISIBLE);
    }


    /**
     * Returns the first character of the name plus "*机构" or "*老师", e.g. "AB" with false gives
     * "A*老师"; null or empty input returns "".
     */
    private String getCourseTeacherName(String userName, boolean isInstitution) {
        if (TextUtils.isEmpty(userName)) {
            return "";
        } else {
            if (isInstitution) {
                return userName.substring(0, 1) + "*机构";
            } else {
                return userName.substring(0, 1) + "*老师";
            }
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_music_planet;
    }

}

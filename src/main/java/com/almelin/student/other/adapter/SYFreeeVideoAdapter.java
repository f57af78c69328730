/*
 * Binds a CourseVedioBean into the shared list_item_music_planet layout as a free item. The label
 * is always "免费", the counter is always taken from the play count, and the teacher line and lock
 * icon are hidden. A click on the background layout goes through the base setOnClick to the host's
 * listener.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

import java.util.List;

public class SYFreeeVideoAdapter extends SuperRecyclerAdapter<CourseVedioBean> {

    public SYFreeeVideoAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Only delegates to the base, which ignores null and otherwise keeps the given list itself,
     * then refreshes.
     */
    @Override
    public void setDatas(List<CourseVedioBean> mDatas) {
        super.setDatas(mDatas);
    }

    @Override
    public void showData(MyViewHolder holder, CourseVedioBean data, int position) {
        ConstraintLayout mConstraintLayout; // 背景layout
        ImageView mIvMusic;//显示logo
        TextView mTvMusicTitle;//显示名字
        TextView mTvMusicContent;//显示副标题 也就是简述
        TextView mTvMusicType;//显示免费
        TextView mTimeTv;//显示播放次数
        TextView mNumberTv;//显示教师信息
        ImageView mIvLock;//锁
        mConstraintLayout = (ConstraintLayout) holder.getView(R.id.bg_cl);
        mIvMusic = (ImageView) holder.getView(R.id.iv_music);
        mTvMusicTitle = (TextView) holder.getView(R.id.tv_music_title);
        mTvMusicContent = (TextView) holder.getView(R.id.tv_music_content);
        mTvMusicType = (TextView) holder.getView(R.id.tv_music_type);
        mTimeTv = (TextView) holder.getView(R.id.timeTv);
        mNumberTv = (TextView) holder.getView(R.id.numberTv);
        mIvLock = (ImageView) holder.getView(R.id.iv_lock);
        setOnClick(mConstraintLayout,data,position);
        // The lock icon is hidden on every row.
        mIvLock.setVisibility(View.GONE);

        GlideImageLoader.display(mContext, mIvMusic, data.getCourseCover());
        mTvMusicType.setText("免费");
        mTvMusicTitle.setText(data.getCourseText());
        mTvMusicContent.setText(data.getCourseDes());


        // A play count above zero shows "N次播放" in R.color.yash, e.g. 40 gives "40次播放". Zero or
        // less shows "首发" in R.color.red.
        if (data.getPlayCount() > 0) {
            mTimeTv.setText(data.getPlayCount() + "次播放");
            mTimeTv.setTextColor(mContext.getResources().getColor(R.color.yash));

        } else {
            mTimeTv.setText("首发");
            mTimeTv.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // The teacher line is hidden on every row.
        mNumberTv.setVisibility(View.GONE);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_music_planet;
    }
}

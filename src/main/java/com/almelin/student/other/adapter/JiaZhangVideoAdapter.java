/*
 * Fills course-video cards in a recycler list with a cover, title, description, a fixed "精品" type
 * tag and a play-count line. Taps on the card root go through the base adapter's setOnClick, and
 * the lock icon and number label are hidden on every bind.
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

public class JiaZhangVideoAdapter extends SuperRecyclerAdapter<CourseVedioBean> {

    public JiaZhangVideoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_music_planet;
    }

    @Override
    public void showData(MyViewHolder holder, final CourseVedioBean data, final int position) {

        ConstraintLayout clRoot =(ConstraintLayout) holder.getView(R.id.bg_cl);

        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_music);//封面
        TextView tvTitle = (TextView) holder.getView(R.id.tv_music_title);//标题
        TextView tvDesc = (TextView) holder.getView(R.id.tv_music_content);//描述
        TextView tvType = (TextView) holder.getView(R.id.tv_music_type);//类型
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        TextView numberTv = (TextView) holder.getView(R.id.numberTv);
        ImageView ivLock = (ImageView) holder.getView(R.id.iv_lock);

        setOnClick(clRoot,data,position);

        // Hidden on every bind, so no card shows the lock.
        ivLock.setVisibility(View.GONE);
        GlideImageLoader.display(mContext,ivIcon,data.getCourseCover());
        tvType.setText("精品");
        tvTitle.setText(data.getCourseText());
        tvDesc.setText(data.getCourseDes());

        // A count of 25 shows "25次播放" in the yash color, while 0 or less shows "首发" in red; both
        // text and color are set each time so recycled cards keep neither state.
        if (data.getPlayCount() > 0) {
            timeTv.setText(data.getPlayCount()+"次播放");
            timeTv.setTextColor(mContext.getResources().getColor(R.color.yash));
        } else {
            timeTv.setText("首发");
            timeTv.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        numberTv.setVisibility(View.GONE);

    }

}

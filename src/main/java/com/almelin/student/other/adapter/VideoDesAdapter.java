/*
 * Binds a teacher's course entry to a list_item_class_video row. The title, price and cover URL
 * all arrive in encoded form, and each is passed through TripesDesUtils.decode3Des before display.
 * The cover is loaded with GlideImageLoader, and taps on the row go to the base adapter's
 * setOnClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.TeacherInfoBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.test.des.TripesDesUtils;

public class VideoDesAdapter extends SuperRecyclerAdapter<TeacherInfoBean.CourseListsBean> {

    public VideoDesAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder holder, final TeacherInfoBean.CourseListsBean item, final int position) {

        ConstraintLayout ll_class = (ConstraintLayout) holder.getView(R.id.ll_class);
        ImageView headIv = (ImageView) holder.getView(R.id.headIv);
        TextView titleTv = (TextView) holder.getView(R.id.titleTv);
        TextView priceTv = (TextView) holder.getView(R.id.priceTv);
        titleTv.setText(TripesDesUtils.decode3Des(item.getTitle()));
        // The price is decoded first and then compared. Only a decoded value of exactly "0.00"
        // shows "免费视频". Any other value is shown after the "￥" sign.
        String isFree = TripesDesUtils.decode3Des(item.getPrice());
        if (!"0.00".equalsIgnoreCase(isFree)) { // 付费   0.00 免费
            priceTv.setText("￥" + isFree);
        } else{
            priceTv.setText("免费视频");
        }
        GlideImageLoader.display(mContext, headIv, TripesDesUtils.decode3Des(item.getCover()));//显示封面图
        setOnClick(ll_class, item, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_class_video;
    }
}

/*
 * Lists distribution members, showing each one's avatar, name and join date as year-month-day.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.DistributionsPerBean;
import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.bumptech.glide.Glide;

/**
 * 分销金豆说明适配器
 */
public class DistributionsDesAdapter extends SuperRecyclerAdapter<DistributionsPerBean> {

    public DistributionsDesAdapter(Context context) {
        super(context);
    }

    @Override
    public void showData(MyViewHolder holder, DistributionsPerBean data, final int position) {
        ImageView headIv = (ImageView) holder.getView(R.id.headIv);
        TextView fxNameTv = (TextView) holder.getView(R.id.fxName);
        TextView fxTimeTv = (TextView) holder.getView(R.id.fxTime);

        // Only covers ending exactly in .jpg or .png are loaded; otherwise the view is reset to the
        // placeholder so a recycled row does not keep another entry's image.
        if(!TextUtils.isEmpty(data.getAgentCover()) && (data.getAgentCover().endsWith(".jpg") || data.getAgentCover().endsWith(".png"))) {
            GlideImageLoader.display(mContext, headIv, data.getAgentCover());
        } else {
            Glide.clear(headIv);
            headIv.setImageResource(R.drawable.ph_image);
        }
        fxNameTv.setText(data.getAgentName());
        // inTime arrives as a string and is parsed here, so a null, empty or non-numeric value
        // throws NumberFormatException during binding. It is divided by 1000 before formatting, so
        // 1500000000123 becomes 1500000000 and the remainder below a thousand is dropped.
        long inTime = Long.parseLong(data.getInTime());
        fxTimeTv.setText(AppDateUtil.getStringByFormat(inTime / 1000, "yyyy-MM-dd"));
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_dtb_cyz;
    }
}

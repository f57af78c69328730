/*
 * Renders promise entries as icon, title and content rows in a recycler list. bindData fetches
 * each bean by position from the base adapter and loads its icon through the Glide helper, using
 * the same default image as both placeholder and error image.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.PromiseBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

public class HomeCommitmentAdapter extends BaseRecyclerViewAdapter<PromiseBean> {

    /**
     * Kept because the image loader call in bindData needs a Context.
     */
    private Context context;

    public HomeCommitmentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_commitment_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int pos) {
        final PromiseBean bean = getItem(pos);

        ImageView commitmentIv = (ImageView) holder.getView(R.id.commitmentIv, false);
        GlideImageLoader.display(context, commitmentIv,
                bean.getIcon(),R.mipmap.home_img_default,R.mipmap.home_img_default);
        TextView titleTv = (TextView) holder.getView(R.id.titleTv, false);
        titleTv.setText(bean.getTitle());
        TextView contentTv = (TextView) holder.getView(R.id.contentTv, false);
        contentTv.setText(bean.getContent());
    }
}

/*
 * Shows each image URL for a course's requirements as a 150 by 150 thumbnail, centre-cropped with
 * rounded corners.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.almelin.student.R;
import com.almelin.student.other.sdk.glide.GlideRoundTransform;

/**
 * 课程详情页要求适配器
 */

public class CourseRequireViewAdapter extends BaseRecyclerViewAdapter<String> {
    private Context context;

    public CourseRequireViewAdapter(Context context) {
        super(context);
        // Kept here as well so that bindData can reach the application context for Glide.
        this.context = context;
    }

    @Override
    protected void bindData(BaseRecyclerViewAdapter<String>.BaseViewHolder holder, int position) {
        String imgUrl = getItem(position);
        ImageView onVipIv = (ImageView) holder.getView(R.id.ivMusicBook, true);
        // Centre crop runs before the round transform, so the corners are rounded on the cropped
        // square. The placeholder shows until the load completes.
        Glide.with(context.getApplicationContext()).load(imgUrl).placeholder(R.mipmap.ic_load_fail_white).override(150, 150).transform(new CenterCrop(context.getApplicationContext()), new GlideRoundTransform(context, 5)).into(onVipIv);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from position plus 10000; for example, position 3 gives 10003. They follow the
        // position, not the URL, so reordering items changes their ids.
        return position + 10000;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_require_two_photo;
    }
}

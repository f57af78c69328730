/*
 * Binds unpaid lesson orders into rows of list_item_home_list: a schedule line, the instrument
 * name, a score action whose label and style follow two flags, and the teacher avatar.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.NoPayListBean;
import com.almelin.student.other.Utils.AppDateUtil;
import com.almelin.student.other.Utils.AppViewUtil;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

/**
 * 未支付订单适配器
 * <p>
 */

public class NoPayListAdapter extends BaseRecyclerViewAdapter<NoPayListBean.NoPayListBeans> {


    /**
     * Used in bindData for resource colors, compound drawables and image loading.
     */
    private Context context;

    public NoPayListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        NoPayListBean.NoPayListBeans noPayListBeans = getItem(position);
        // The schedule text built next reads month-day, weekday, then start and end times as
        // "<day> <weekday> <start>-<end>"; only the weekday call scales classStart by 1000L, done
        // in long arithmetic so large values do not overflow int.
        holder.getView(R.id.rlBase, true);
        ((TextView) holder.getView(R.id.tvWeek, false)).setText(AppDateUtil.getStringByFormat(noPayListBeans.getClassStart(), AppDateUtil.dateFormatMD1)+" "+ AppDateUtil.getWeekNumberStr(noPayListBeans.getClassStart() * 1000L) + " " + AppDateUtil.getStringByFormat(noPayListBeans.getClassStart(), AppDateUtil.dateFormatHM) + "-" + AppDateUtil.getStringByFormat(noPayListBeans.getClassEnd(), AppDateUtil.dateFormatHM));
        ((TextView) holder.getView(R.id.tvClassType, false)).setText(noPayListBeans.getInstrumentName());


        TextView musicBookType = (TextView) holder.getView(R.id.tvMusicBookType, false);
        // Three outcomes: isBook 1 with isWrite 1 shows "查看乐谱" (view score) in the theme color on
        // the red-outlined background; isBook 1 with any other isWrite shows "填写要求" (fill in
        // requirements); isBook other than 1 shows "上传乐谱" (upload score). The last two share white
        // text, the white arrow and the yellow background.
        if (noPayListBeans.getIsBook() == 1) {
            /**'是否已填写学生乐谱(1是,0否)',*/
            if (noPayListBeans.getIsWrite() == 1) {
                musicBookType.setText("查看乐谱 ");
                AppViewUtil.setTextViewDrawable(context, musicBookType, R.mipmap.ic_nav_next, 2);
                musicBookType.setTextColor(ContextCompat.getColor(context, R.color.baseThemeColor));
                musicBookType.setBackgroundResource(R.drawable.home_red_white_red_btnstyle);
            } else {
                musicBookType.setText("填写要求 ");
                AppViewUtil.setTextViewDrawable(context, musicBookType, R.mipmap.ic_nav_next_w, 2);
                musicBookType.setTextColor(ContextCompat.getColor(context, R.color.white));
                musicBookType.setBackgroundResource(R.drawable.yellow_corner_next);

            }
        } else {
            musicBookType.setText("上传乐谱 ");
            AppViewUtil.setTextViewDrawable(context, musicBookType, R.mipmap.ic_nav_next_w, 2);
            musicBookType.setTextColor(ContextCompat.getColor(context, R.color.white));
            musicBookType.setBackgroundResource(R.drawable.yellow_corner_next);
        }

        /***老师头像**/

        ImageView teacherIcon = (ImageView) holder.getView(R.id.ivUserIcon, false);
        // Loads the avatar from getHeadIcon, handing the loader ic_teacher_icon as an extra image
        // resource.
        GlideImageLoader.display(context, teacherIcon, noPayListBeans.getHeadIcon(), R.mipmap.ic_teacher_icon);


    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_home_list;
    }


}

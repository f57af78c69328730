/*
 * Binds one video or audio course entry to a row of list_item_music_planet for a RecyclerView
 * built on SuperRecyclerAdapter. The price string picks between a paid layout and a free layout.
 * In the paid layout the row shows the buy count. In the free layout it shows the play count. A
 * course-wide flag set through setIsCourseBuyFlag overrides the label of every row bound
 * afterwards. Taps on the row are passed to the base adapter's setOnClick.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.VideoClassDesBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

/**
 * 视频课程列表适配器
 */

public class VideoClassListAdapter extends SuperRecyclerAdapter<VideoClassDesBean.VideoListBean> {

    /**
     * When true, every row bound later shows "已购买", whatever its own price or buyFlag. Rows
     * already on screen change only after they are bound again.
     */
    private boolean courserBuyFlag = false;

    public VideoClassListAdapter(Context context) {
        super(context);
    }

    public void setIsCourseBuyFlag(boolean isCourseBuyFlag) {
        this.courserBuyFlag = isCourseBuyFlag;
    }

    @Override
    public void showData(MyViewHolder viewHolder, final VideoClassDesBean.VideoListBean item, int position) {
        View rl_music = viewHolder.getView(R.id.bg_cl);
        TextView tv_music_title = (TextView) rl_music.findViewById(R.id.tv_music_title);
        TextView tv_music_stateprice = (TextView) rl_music.findViewById(R.id.numberTv);
        ImageView iv_music = (ImageView) rl_music.findViewById(R.id.iv_music);
        TextView tv_conter = (TextView) rl_music.findViewById(R.id.tv_music_content);
        TextView tv_time = (TextView) rl_music.findViewById(R.id.timeTv);
        TextView tvMusicType = (TextView) rl_music.findViewById(R.id.tv_music_type);
        ImageView showGf = (ImageView) rl_music.findViewById(R.id.showGf);

        // 标记价格，"0.00" 为免费
        String isFree = item.getPrice();

        // 显示类型：1视频，否则音频
        showGf.setVisibility(View.VISIBLE);
        // Type "1" sets the video label and icon, and any other type sets the audio ones. This
        // text is only the default for free items, because the paid branch below overwrites it.
        if ("1".equals(item.getType())) {
            tv_music_stateprice.setText("免费视频");
            showGf.setImageResource(R.mipmap.icon_home_video);
        } else {
            tv_music_stateprice.setText("免费音频");
            showGf.setImageResource(R.mipmap.icon_home_void);
        }
        // Only the exact string "0.00" counts as free. Any other price, including null, goes to
        // the paid branch.
        if (!"0.00".equalsIgnoreCase(isFree)) { // 付费
            // A buyFlag above zero marks the item as bought. Otherwise the price is shown with a
            // yuan sign, so a price of "12.50" and a buyFlag of "0" give "¥12.50".
            if (Integer.valueOf(item.getBuyFlag()) > 0) {
                tv_music_stateprice.setText("已购买");
            } else{
                tv_music_stateprice.setText("¥" + isFree);
            }
            // An empty buyNum, "0" or the literal text "null" shows a red "首发". Otherwise the
            // count is shown in grey: a buyNum of "3" shows "3人购买". The colour is set in both
            // branches so a recycled row does not keep the previous colour.
            if (TextUtils.isEmpty(item.getBuyNum()) || "0".equalsIgnoreCase(item.getBuyNum()) || "null".equalsIgnoreCase(item.getBuyNum())) {
                tv_time.setText("首发");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tv_time.setText(item.getBuyNum() + "人购买");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.yash));
            }
            tvMusicType.setText("付费");
        } else {
            tvMusicType.setText("免费");
            // Uses the same rule as the paid branch, but with the play count and the "次播放" suffix.
            if (TextUtils.isEmpty(item.getPlayNum()) || "0".equalsIgnoreCase(item.getPlayNum()) || "null".equalsIgnoreCase(item.getPlayNum())) {
                tv_time.setText("首发");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                tv_time.setText(item.getPlayNum() + "次播放");
                tv_time.setTextColor(mContext.getResources().getColor(R.color.yash));
            }
        }
        // This check runs after all the per-item labels, so the course-level flag takes priority
        // over them.
        if (this.courserBuyFlag) {
            tv_music_stateprice.setText("已购买");
        }
        tv_music_stateprice.setVisibility(View.VISIBLE);
        tv_music_title.setText(item.getTitle());
        Log.i("result", "load cover"+ item.getCover());
        GlideImageLoader.display(mContext, iv_music, item.getCover());
        tv_conter.setText(item.getRemarks());
        setOnClick(rl_music, item, position);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.list_item_music_planet;
    }
}

/*
 * Shows DistributionsBean courses in a RecyclerView using the list_item_dtb row. The list set by
 * setList or grown by addList backs both getItemCount and onBindViewHolder. Binding shows the
 * cover, title and description, then builds one line from the price (passed through
 * AmountUtils.getTwoBitMoney) and the award money. A click on the row background goes to the
 * OnItemClickListener if one is set. transferLongToDate is a separate helper that formats a
 * millisecond time with a given SimpleDateFormat pattern.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.DistributionsBean;
import com.almelin.student.other.Utils.AmountUtils;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.widget.RoundAngleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DistributionsListRecyclerViewAdapter extends RecyclerView.Adapter<DistributionsListRecyclerViewAdapter.SampleViewHolder> {


    private Context mContext;
    private List<DistributionsBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public DistributionsListRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<DistributionsBean> childVedios) {
        // Keeps the caller's list itself; addList then appends to that same list.
        this.list = childVedios;
    }

    public void addList(List<DistributionsBean> list) {
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dtb, parent, false);
        return new SampleViewHolder(view);
    }

    public String transferLongToDate(String dateFormat, Long millSec) {
        // Creates a new formatter on each call, using the default locale and time zone; an invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Unboxes millSec, so a null argument throws NullPointerException; 0 gives the epoch
        // moment shown in the default zone.
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    @Override
    public void onBindViewHolder(final SampleViewHolder holder, final int position) {
        // Entries are not null-checked here, so each entry must be non-null.
        DistributionsBean vedio = list.get(position);

        GlideImageLoader.display(mContext, holder.ivMusic, vedio.getCourseCover());
        holder.tvMusicTitle.setText(vedio.getCourseText());
        holder.fxMs.setText(vedio.getCourseDes());

        // With an award of 3, the line reads ¥, then whatever getTwoBitMoney returns for the
        // price, then 元，推广费3元.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("¥")
                .append(AmountUtils.getTwoBitMoney(Double.valueOf(vedio.getCoursePrice())))
                .append("元")
                .append("，推广费")
                .append(vedio.getAwardMoney())
                .append("元");
        holder.fxTgf.setText(stringBuffer.toString());
        holder.bgCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until setOnItemClickListener has been called.
                if (onItemClickListener != null) {
                    // Reads the item again using the position captured at bind time.
                    onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class SampleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_music)
        RoundAngleImageView ivMusic;
        @BindView(R.id.iv_lock)
        ImageView ivLock;
        @BindView(R.id.tv_music_title)
        TextView tvMusicTitle;
        @BindView(R.id.fx_ms)
        TextView fxMs;
        @BindView(R.id.fx_sp_type)
        TextView fxSpType;
        @BindView(R.id.ll_timeTv)
        LinearLayout llTimeTv;
        @BindView(R.id.fx_cjrs)
        TextView fxCjrs;
        @BindView(R.id.fx_teacher)
        TextView fxTeacher;
        @BindView(R.id.fx_tgf)
        TextView fxTgf;
        @BindView(R.id.bg_cl)
        ConstraintLayout bgCl;


        public SampleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}

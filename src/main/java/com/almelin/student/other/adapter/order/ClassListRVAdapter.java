/*
 * Shows a list of CourseVedioBean courses in a RecyclerView, one list_item_music_planet row per
 * entry. setList replaces the backing list with the caller's own list and addList appends to it.
 * getItemCount and onBindViewHolder both read that list, so the caller must notify the
 * RecyclerView after either change. onBindViewHolder fills the row with the cover, a price label,
 * a play count or first-release label, and a teacher line whose form depends on two flags. It then
 * routes clicks and long clicks on the row background to the registered OnItemClickListener.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.CourseVedioBean;
import com.almelin.student.other.sdk.glide.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ClassListRVAdapter extends RecyclerView.Adapter<ClassListRVAdapter.SampleViewHolder> {


    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<CourseVedioBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ClassListRVAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<CourseVedioBean> list) {
        // Keeps the given list itself, not a copy, so later addList calls also grow the caller's
        // list.
        this.list = list;
    }

    public void addList(List<CourseVedioBean> list) {
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_music_planet, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SampleViewHolder holder, final int position) {
        CourseVedioBean musicPlant = list.get(position);
        if (musicPlant != null) {
            // The lock icon is hidden for every course that gets bound.
            holder.lock.setVisibility(View.GONE);
            GlideImageLoader.display(mContext, holder.ivMusic, musicPlant.getCourseCover());
            // Any price above zero labels the course as premium (精品); zero or less labels it free
            // (免费).
            if (musicPlant.getCoursePrice()>0.00){
                holder.tvMusicType.setText("精品");
            }else {
                holder.tvMusicType.setText("免费");
            }
            holder.tvMusicTitle.setText(musicPlant.getCourseText());
            holder.tvMusicContent.setText(musicPlant.getCourseDes());

            // With plays, for example 25, the text reads 25次播放 in the yash color; with 0 it reads
            // 首发 in red. Both branches set the color because holders are reused across rows.
            if (musicPlant.getPlayCount() > 0) {
                holder.timeTv.setText(musicPlant.getPlayCount() + "次播放");
                holder.timeTv.setTextColor(mContext.getResources().getColor(R.color.yash));
            } else {
                holder.timeTv.setText("首发");
                holder.timeTv.setTextColor(mContext.getResources().getColor(R.color.red));
            }
            // Institution teachers get the official badge, their real name and the VIP icon on the
            // right.
            if ("1".equalsIgnoreCase(musicPlant.getInstitutionFlag())) {//老师为机构  显示官方标识
                holder.showGf.setVisibility(View.VISIBLE);
                holder.numberTv.setText(musicPlant.getCourseTeacherRealName());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_vip);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.numberTv.setCompoundDrawables(null, null, drawable, null);
            } else {
                holder.showGf.setVisibility(View.GONE);
                if ("1".equalsIgnoreCase(musicPlant.getShowFullNameFlag())) { //1 显示老师全名，否则只显示姓氏
                    holder.numberTv.setText(musicPlant.getCourseTeacherRealName() + "老师");
                } else {
                    holder.numberTv.setText(getCourseTeacherName(musicPlant.getCourseTeacherRealName(),false));
                }
                // Clears any VIP icon left over from an institution row this recycled holder
                // showed before.
                holder.numberTv.setCompoundDrawables(null, null, null, null);
            }
            holder.numberTv.setVisibility(View.VISIBLE);
            // Listeners are replaced on each bind and use the position captured at bind time.
            holder.bgCl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
                }
            });
            holder.bgCl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so it is not also handled as a
                    // click.
                    return true;
                }
            });
        }
    }

    /**
     * 获取打码后的老师姓名
     *
     * @param name 老师
     */
    private String getCourseTeacherName(String name, boolean isInstitution) {
        // Null or empty names give an empty string. Otherwise only the first character is kept and
        // the rest is masked: for example, Lin becomes L*老师 with isInstitution false and L*机构 with
        // true.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (isInstitution) {
            return name.substring(0, 1) + "*机构";
        } else {
            return name.substring(0, 1) + "*老师";
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list setList last supplied, including anything addList appended.
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * An inner class, so each holder belongs to an adapter instance; ButterKnife.bind in the
     * constructor fills the annotated fields by id.
     */
    public class SampleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_cl)
        ConstraintLayout bgCl;
        @BindView(R.id.iv_music)
        ImageView ivMusic;
        @BindView(R.id.iv_lock)
        ImageView lock;
        @BindView(R.id.tv_music_title)
        TextView tvMusicTitle;
        @BindView(R.id.tv_music_content)
        TextView tvMusicContent;
        @BindView(R.id.tv_music_type)
        TextView tvMusicType;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.numberTv)
        TextView numberTv;
        @BindView(R.id.showGf)
        ImageView showGf;

        public SampleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}

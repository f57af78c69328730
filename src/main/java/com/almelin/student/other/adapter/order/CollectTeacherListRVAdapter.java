/*
 * Lists Teacher entries in a RecyclerView, one list_item_my_collect row each. setList replaces the
 * backing list and addList extends it; getItemCount and onBindViewHolder read it. Binding passes
 * the avatar, user name, first-name field and description through TripesDesUtils.decode3Des before
 * showing them. It shows the decoded first-name value instead of the user name when that value is
 * non-empty. Clicks and long clicks on the row go to the registered OnItemClickListener.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almelin.student.R;
import com.almelin.student.bean.Teacher;
import com.almelin.student.other.sdk.glide.GlideImageLoader;
import com.almelin.student.other.widget.imageview.circleimageview.CircleImageView;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectTeacherListRVAdapter extends RecyclerView.Adapter<CollectTeacherListRVAdapter.SampleViewHolder> {


    private Context mContext;
    private List<Teacher> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public CollectTeacherListRVAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<Teacher> list) {
        // Stores the caller's list itself, so addList changes that same list.
        this.list = list;
    }

    public void addList(List<Teacher> list) {
        this.list.addAll(list);
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_collect, parent, false);
        return new SampleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SampleViewHolder holder, final int position) {
        Teacher vedio = list.get(position);
        // A null entry sets no text and registers no listeners.
        if (vedio != null) {
            GlideImageLoader.display(mContext, holder.headIv, TripesDesUtils.decode3Des(vedio.getUserIcon()));
            String realName = TripesDesUtils.decode3Des(vedio.getUserName());
            String realNameFirst = TripesDesUtils.decode3Des(vedio.getUserRealNameFirst());
            // For example, a decoded user name A and a decoded first-name value B show B; if B is
            // empty or null, A is shown.
            if (!TextUtils.isEmpty(realNameFirst)){
                realName= realNameFirst;
            }
            holder.tvName.setText(realName);
            holder.tvTeacherDes.setText(TripesDesUtils.decode3Des (vedio.getUserDes()));
            // Listeners are replaced on every bind and report the position captured at that bind.
            holder.clTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(holder.itemView, list.get(position), position);
                }
            });
            holder.clTeacher.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife matches these fields to views by their ids, so their order here does not need to
     * follow the binding class.
     */
    public class SampleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clTeacher)
        ConstraintLayout clTeacher;
        @BindView(R.id.headIv)
        CircleImageView headIv;
        @BindView(R.id.nameTvT)
        TextView nameTvT;
        @BindView(R.id.tvTeacherDes)
        TextView tvTeacherDes;
        @BindView(R.id.tvName)
        TextView tvName;

        public SampleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * RecyclerView adapter that shows qualification entries as a name plus a Glide-loaded image, with
 * room for one optional header view before them and one optional footer view after. Adapter
 * positions map to list indices by treating position 0 as the header and the last position as the
 * footer, and getItemCount adds one row for each of them that is present. When the RecyclerView
 * uses a GridLayoutManager, header and footer rows span the full width. Image taps go to the
 * registered listener along with the list index.
 */
package com.almelin.student.view.newpage.activity.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.TalentBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class TalentAdapter extends RecyclerView.Adapter<TalentAdapter.MViewHolder> {

    private Context mContext;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * The list starts empty so counting works before any data arrives. setLists replaces the
     * reference, and getItemCount treats null as zero entries.
     */
    private List<TalentBean> lists = new ArrayList<>();
    /**
     * Captured in onAttachedToRecyclerView. Span setup is skipped until this is known.
     */
    private RecyclerView mRecyclerView;
    /**
     * These are the view-type ids returned by getItemViewType and checked in onCreateViewHolder.
     * Any row that is neither header nor footer uses TYPE_NORMAL.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;


    public TalentAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<TalentBean> lists) {
        this.lists = lists;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        ImageView image_path;
        TextView text_name;

        MViewHolder(View itemView) {
            super(itemView);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            image_path = (ImageView) itemView.findViewById(R.id.image_path);
        }
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MViewHolder holder;
        // Header and footer holders wrap the single stored view instance rather than inflating a
        // new one.
        if (viewType == TYPE_FOOTER) {
            holder = new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            holder = new MViewHolder(VIEW_HEADER);
        } else {
            holder = new MViewHolder(getLayout(R.layout.talent_item));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        if (isHeaderView(position)) {
            return;
        }
        if (isFooterView(position)) {
            return;
        }
        // Converts the adapter position to a list index. With a header present, adapter position 1
        // becomes list index 0.
        if (haveHeaderView()) {
            position--;
        }
        holder.text_name.setText(lists.get(position).getTypeName());
        Glide.with(mContext).load(lists.get(position).getImgUrl()).into(holder.image_path);
        // Copied into a local for the click listener, so the callback receives the list index
        // computed above and not the raw adapter position.
        int mposition = position;
        holder.image_path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: three entries with both a header and a footer give 5 rows, with the header at 0
        // and the footer at 4.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            begin++;
        }
        if (VIEW_HEADER != null) {
            begin++;
        }
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // The field is assigned only while it is still null, so the first RecyclerView this
            // adapter attaches to is the one kept. Span setup is then applied to it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * view转换
     *
     * @param position 编号
     */
    private View getLayout(int position) {
        // The argument is a layout resource id, and it is inflated without a parent view.
        return LayoutInflater.from(mContext).inflate(position, null);
    }

    /**
     * 添加HeaderView
     *
     * @param headHeaderView view
     */
    public void addHeaderView(View headHeaderView) {

        // Only one header is allowed, and a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headHeaderView.setLayoutParams(params);
            VIEW_HEADER = headHeaderView;
            // Reapplies the span lookup, then announces the new row at position 0 so the existing
            // rows shift down by one.
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * 添加FooterView
     *
     * @param FooterView view
     */
    public void addFooterView(View FooterView) {
        // Only one footer is allowed, and a second call throws IllegalStateException.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FooterView.setLayoutParams(params);
            VIEW_FOOTER = FooterView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set before this call, so getItemCount already counts the footer and
            // the last index is the footer's position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 判断是否包含有HeaderView
     * <p>
     * return true已包含；false未包含
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 判断是否包含有FooterView
     * <p>
     * return true已包含；false未包含
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 判断当前item是否是HeadView
     *
     * @param position
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 判断当前item是否是FooterView
     *
     * @param position
     */
    private boolean isFooterView(int position) {
        // Example: with two entries and only a footer, getItemCount is 3, so position 2 is the
        // footer.
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * The listener is called on every image tap without any check, so it should be set before rows
     * are bound.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<TalentBean> getLists() {
        return lists;
    }
}

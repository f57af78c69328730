/*
 * Feeds a RecyclerView with ManagesShoopingBean rows, optionally framed by one header view and one
 * footer view. Adapter positions run header first (if present), then the list items, then the
 * footer (if present). getItemCount, getItemViewType, isHeaderView and isFooterView all follow
 * that layout, and onBindViewHolder subtracts one when a header exists to turn an adapter position
 * into a list index. Each item shows a Glide-loaded image, a name, a price and a listing status,
 * and its delete and update areas forward taps with the list index to one shared
 * OnRecyclerItemClickerListener. When the adapter is attached to a GridLayoutManager, the header
 * and footer stretch across the whole row.
 */
package com.almelin.student.view.newpage.activity.business.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.business.bean.ManagesShoopingBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class ManageShoopingAdapter extends RecyclerView.Adapter<ManageShoopingAdapter.MViewHolder>{
    private List<ManagesShoopingBean> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Holds the first RecyclerView this adapter is attached to. Until then ifGridLayoutManager
     * does nothing.
     */
    private RecyclerView mRecyclerView;
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder. They
     * only need to differ from each other.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Both stay null until addHeaderView or addFooterView is called. Each non-null view adds one
     * slot to getItemCount.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    public ManageShoopingAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Swaps the backing list reference without any notify call, so the caller must notify
     * afterwards. A null list counts as zero items in getItemCount but would throw if an item
     * position were bound.
     */
    public void setLists(List<ManagesShoopingBean> lists) {
        this.lists = lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders wrap the single supplied view, so their lookups for item IDs
        // may find nothing. This does no harm because onBindViewHolder never touches those fields
        // at header or footer positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }

        return new MViewHolder(getLayout(R.layout.manage_shooping_item));
    }
    @Override
    public void onBindViewHolder(final MViewHolder holder, int position){
        // Header and footer positions carry no data to bind.
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()){
                // Example: with a header and two items, adapter positions 1 and 2 map to list
                // indexes 0 and 1.
                position = position - 1;
            }
            Glide.with(mContext).load(lists.get(position).getImg()).into(holder.image_coverimage);
            holder.f1_title.setText(lists.get(position).getName());
            holder.f1_price.setText("￥"+lists.get(position).getPriceLs());
            // Any status other than "1" shows the second label, and a null status throws here.
            if(lists.get(position).getStatus().equals("1"))
            {
                holder.f1_type.setText("状态：已上架");
                holder.f1_type.setTextColor(0xCC05D167);
            }
            else
            {
                holder.f1_type.setText("状态：已下架");
                holder.f1_type.setTextColor(0xCCFA4A39);
            }
            // The index is captured at bind time and is a list index, not an adapter position.
            // Both listeners send the same index, so the receiver tells delete from update by the
            // view it gets. onItemClick is called without a null check, so setOnItemClick must run
            // before any tap.
            final int mposition = position ;
            holder.line_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onRecyclerItemClick(view,mposition);
                }
            });
            holder.line_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onRecyclerItemClick(view,mposition);
                }
            });

        }
    }
    @Override
    public int getItemCount() {
        // Example: three items plus a header and a footer give 5. The header sits at 0, the items
        // at 1–3 and the footer at 4.
        int begin = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null){
            begin++;
        }
        if (VIEW_HEADER != null){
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
            // The assignment only happens while the field is null, so later attachments to other
            // RecyclerViews do not replace the first one.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Reapplied here because a header or footer may have been added before the adapter was
            // attached, when there was no layout manager to configure.
            ifGridLayoutManager();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private View getLayout(int res){
        return LayoutInflater.from(mContext).inflate(res,null);
    }
    /**
     * 添加 headerView
     *
     * @param view
     */
    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Full width and wrap-content height let the header span the list regardless of the
            // layout params the view came with.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    /**
     * 添加 faoterView
     *
     * @param view
     */
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // VIEW_FOOTER is assigned before this call, so getItemCount() - 1 already points at
            // the new footer's slot.
            notifyItemInserted(getItemCount() - 1);
        }
    }
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.getSpanSizeLookup();
            // header and footer take the full row
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items take one span each. With a span count of 3, items fill three per row,
                    // while the header and footer take all 3 spans.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridManager.getSpanCount() : 1;
                }
            });

        }
    }
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }
    private boolean isHeaderView(int position) {
        //不处于第一个位置说明必然不是 HeaderView 一定不是
        //不存在 HeaderView 一定不是
        return position == 0 && haveHeaderView();
    }

    private boolean isFooterView(int position) {
        // Computed from getItemCount, so the footer position follows the current list size and
        // header presence.
        return position == getItemCount() - 1 && haveFooterView();
    }


    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_title;
        LinearLayout line_item;
        ImageView image_coverimage;
        TextView f1_price;
        LinearLayout line_del;
        TextView f1_type;
        LinearLayout line_update;
        MViewHolder(View itemView) {
            super(itemView);
            f1_title = (TextView) itemView.findViewById(R.id.f1_title);
            f1_price = (TextView) itemView.findViewById(R.id.f1_price);
            line_del = (LinearLayout) itemView.findViewById(R.id.line_del);
            f1_type = (TextView) itemView.findViewById(R.id.f1_type);
            line_update = (LinearLayout) itemView.findViewById(R.id.line_update);
            image_coverimage = (ImageView) itemView.findViewById(R.id.image_coverimage);
        }
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns the same list object the adapter binds from, so changes made to it show up after the
     * next notify.
     */
    public List<ManagesShoopingBean> getLists() {
        return lists;
    }
}

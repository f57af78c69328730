/*
 * Shows the goods lines of an order in a RecyclerView, with the same optional single header and
 * footer handling as the order list adapter. Each line's price is shown as unit price times
 * quantity, and a click on the details area reports the list index to the listener from
 * setOnItemClick. Header and footer positions are skipped when binding, and list indexes drop by
 * one when a header is present.
 */
package com.almelin.student.view.newpage.activity.adapter;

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
import com.almelin.student.view.newpage.activity.OrderGoodListBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoopingAdapter extends RecyclerView.Adapter<ShoopingAdapter.MViewHolder> {
    /**
     * Swapped by setLists without any notification; callers refresh the adapter themselves.
     */
    private List<OrderGoodListBeen> lists=new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OrderGoodListBeen been;
    private View VIEW_HEADER; //头部View
    private View VIEW_FOOTER;//尾部View
    private OnRecyclerItemClickerListener onItemClick;

    public List<OrderGoodListBeen> getLists() {
        return lists;
    }

    public void setLists(List<OrderGoodListBeen> lists) {
        this.lists = lists;
    }

    public ShoopingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }else if (viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.my_shooping_item));
        }
    }
    @Override
    public void onBindViewHolder(final MViewHolder holder, final int positions) {
        // Header and footer rows are not bound because they have none of the goods widgets.
        if (isHeaderView(positions) || isFooterView(positions)) {
            return;
        }
        final int mposition = haveHeaderView() ? positions - 1 : positions;
        been=lists.get(mposition);
        holder.f1_title.setText(been.getGoodName());
        // The price string is parsed as a double, so a null or non-numeric value throws here; e.g.
        // "2.5" with quantity 3 shows "￥7.5".
        double money=Double.parseDouble(been.getGoodPrice());
        double money1=been.getGoodNum();
        double money2=money*money1;
        holder.text_price.setText("￥"+money2);
        int number=been.getGoodNum();
        holder.f1_number.setText("x"+number);
        Glide.with(mContext).load(been.getGoodImg()).into(holder.image_coverimage);
        holder.line_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the list index captured at bind time, not the adapter position, so a
                // header offset is already removed.
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    public class MViewHolder extends RecyclerView.ViewHolder{
        MViewHolder(View itemView) {
            super(itemView);
            image_coverimage=itemView.findViewById(R.id.image_coverimage);
            f1_title=itemView.findViewById(R.id.f1_title);
            f1_content=itemView.findViewById(R.id.f1_content);
            f1_number=itemView.findViewById(R.id.f1_number);
            text_price=itemView.findViewById(R.id.text_price);
            line_order_details=itemView.findViewById(R.id.line_order_details);
        }
        TextView text_price; //价格
        TextView f1_number; //数量
        TextView f1_content; //商品简介
        TextView f1_title; //商品标题
        ImageView image_coverimage; //封面图片
        AutoLinearLayout line_order_details; //订单详情点击
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero goods lines, leaving only the header and footer.
        int begin = lists == null ? 0 : lists.size();

        if (VIEW_FOOTER != null){ //判断是否有尾部
            begin++;
        }
        if (VIEW_HEADER != null){ //判断是否有头部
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
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView attached is remembered.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies the span rule for header and footer views added before the adapter was
            // attached.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // A second header throws instead of replacing the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is set first, so getItemCount() - 1 is already the footer's own
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * GridLayoutManager下让footView和headView占满spanSize的大小，普通item各占1格
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid, header and footer fill every span, while goods lines each take
                    // one.
                    return (isHeaderView(position) || isFooterView(position)) ?
                            gridLayoutManager.getSpanCount() : 1;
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
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Tied to the current count, so the footer stays at the last position as the list changes.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick){
        this.onItemClick=onItemClick;
    }
}

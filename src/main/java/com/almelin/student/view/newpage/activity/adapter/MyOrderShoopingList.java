/*
 * Shows a list of ordered goods in a RecyclerView, with room for one optional header view and one
 * optional footer view around the data rows. getItemCount, getItemViewType and onBindViewHolder
 * all share one position rule: position 0 is the header when one is set, the last position is the
 * footer when one is set, and every other position is moved back by one (when a header exists) to
 * index the list. Each shown image URL, name and price is passed through TripesDesUtils.decode3Des
 * before display. When the RecyclerView uses a GridLayoutManager, the header and footer are made
 * to fill a whole row.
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
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.newpage.activity.been.GoodsListBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class MyOrderShoopingList extends RecyclerView.Adapter<MyOrderShoopingList.MViewHolder>  {
    private Context mContext;
    private List<GoodsListBeen> lists=new ArrayList<>();
    /**
     * Holds the item bound most recently and is overwritten on every bind, so it only stands for
     * the current row inside onBindViewHolder.
     */
    private GoodsListBeen been;
    private OnRecyclerItemClickerListener onItemClick;


    private RecyclerView mRecyclerView;
    private View VIEW_HEADER, VIEW_FOOTER;
    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder; only
     * their being distinct matters.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    public MyOrderShoopingList(Context context) {
        this.mContext = context;
    }
    /**
     * Keeps the caller's list itself and sends no change notification, so the caller has to
     * refresh the adapter afterwards; a null list makes getItemCount count only the header and
     * footer.
     */
    public void setLists(List<GoodsListBeen> lists) {
        this.lists=lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored views and are never bound, because
        // onBindViewHolder returns early for their positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder wholder = new MViewHolder(getLayout(R.layout.my_ordershooping_item));
        return wholder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        final int mposition;
        // Turns an adapter position into a list index: with a header and 3 items, positions 1..3
        // map to indexes 0..2.
        if (haveHeaderView()) { mposition = position - 1; } else {  mposition = position; }

         been = lists.get(mposition);

        // Image, name and price are decoded before display; the chosen quantity is shown as it is,
        // prefixed with "x".
        Glide.with(mContext).load(TripesDesUtils.decode3Des(lists.get(mposition).getImg())).into(holder.image_coverimage);
        holder.f1_title.setText(TripesDesUtils.decode3Des(been.getName()));
        holder.f1_price.setText("￥"+TripesDesUtils.decode3Des(been.getPriceLs()));
        holder.text_count.setText("x"+been.getChoosenumber());


    }

    @Override
    public int getItemCount() {
        // Data rows plus one for each extra view, e.g. 3 items with header and footer gives 5,
        // with the footer at position 4.
        int itemCount = lists == null ? 0 : lists.size();
        if (VIEW_FOOTER != null) {
            itemCount++;
        }
        if (VIEW_HEADER != null) {
            itemCount++;
        }

        return itemCount;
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
            // The reference is stored only while it is still null, so the first RecyclerView this
            // adapter is attached to is the one kept; any exception here is printed and swallowed.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }

            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取需要的layout
    private View getLayout(int layoutId) {
        // Inflated with no parent, so the root view gets no LayoutParams generated from the
        // RecyclerView.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Allows one header only; a second call throws. The new row is announced at position 0, which
     * shifts every data row down by one.
     */
    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set here, so getItemCount includes it and the last index is
            // the footer's new position, e.g. 3 items without header gives 3.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //解决GridLayoutManager添加头部和底部不占用一行的问题
    private void ifGridLayoutManager() {
        // Does nothing before attachment; onAttachedToRecyclerView calls it again, so a header or
        // footer added earlier still gets full-width spans.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer take every span of the row, e.g. 3 of 3 columns, while
                    // each data item takes 1.
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    //第一个item是否为HeaderView
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    //最后一个item是否为FooterView
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer always sits at the last position, whatever the
        // list size.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * RecyclerView ItemClick点击事件处理
     *
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
    /**
     * 创建ViewHolder
     */
    public class MViewHolder extends RecyclerView.ViewHolder {

        ImageView image_coverimage;
        TextView f1_title;
        TextView f1_price;
        TextView text_count;


        /**
         * Looks up the four display views of a data row; onBindViewHolder fills them.
         */
        MViewHolder(View view) {
            super(view);
            image_coverimage = (ImageView) view.findViewById(R.id.image_coverimage);
            f1_title = (TextView) view.findViewById(R.id.f1_title);
            f1_price = (TextView) view.findViewById(R.id.f1_price);
            text_count = (TextView) view.findViewById(R.id.text_count);
        }
    }
}

/*
 * Shows the goods of one order as RecyclerView rows, each with a name, a quantity prefixed with x
 * and a price with a fixed prefix. MyOrderListAdapter creates one of these adapters per bind,
 * hands it the order's goods through setLists and calls notifyDataSetChanged. It uses the same
 * header and footer scheme: at most one of each adds a slot to the count, a header shifts data
 * positions by one, and both take the full width in a grid.
 */
package com.almelin.student.view.newpage.activity.cart.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.OrderGoodListBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;

import java.util.ArrayList;
import java.util.List;

public class OrderShoopingListadapter extends RecyclerView.Adapter<OrderShoopingListadapter.MViewHolder> {
    /**
     * Replaced wholesale by setLists, and a null list is counted as no goods.
     */
    private List<OrderGoodListBeen> lists =new ArrayList<>();
    private Context mContext;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * Distinct codes let onCreateViewHolder tell header, footer and goods rows apart.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    private RecyclerView mRecyclerView;

    private OnRecyclerItemClickerListener onItemClick;//设置监听
    Activity activity;
    public OrderShoopingListadapter(Context context) {
        this.mContext = context;
    }

    public void setPosition(int position){
        girdPosition = position;
    }

    public void setLists(List<OrderGoodListBeen> lists) {
        this.lists = lists;
    }

    public List<OrderGoodListBeen> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored view itself, and binding skips them.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Inflated against the parent with attachToRoot false, so the row keeps the layout params
        // of its XML root while RecyclerView adds the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_ordershooping, parent, false);
        return new MViewHolder(layout);
    }
    private  int girdPosition;
    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Example: with a header, position 1 maps to goods index 0.
        int actualPosition = haveHeaderView() ?  position-1 :  position;
        holder.text_title.setText(lists.get(actualPosition).getGoodName());

        // A quantity of 3 is shown as x3.
        holder.text_number.setText("x"+lists.get(actualPosition).getGoodNum());
        holder.text_shoopingprice.setText("\uffe5"+lists.get(actualPosition).getGoodPrice());


    }

    @Override
    public int getItemCount() {
        // Example: 3 goods with no header and no footer give 3; a null list with a footer gives 1.
        int count = (lists == null ? 0 : lists.size());
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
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
            // A view is stored only if none is stored yet, and grid spans are then applied to it.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the three text views of a goods row.
     */
    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView text_title;
        TextView text_number;
        TextView text_shoopingprice;
        MViewHolder(View view) {
            super(view);
           text_title = view.findViewById(R.id.text_title);
            text_number = view.findViewById(R.id.text_number);
            text_shoopingprice = view.findViewById(R.id.text_shoopingprice);
        }
    }

   /**
    * Uses the adapter position as the id; RecyclerView consults ids only when stable ids are
    * enabled.
    */
   @Override
    public long getItemId(int position) {
        return (long) position;
    }

    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }


    /**
     * 添加头部
     */
    public void addHeaderView(View view) {
        // A second header throws instead of replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            //刷新插入的HeaderView
            notifyItemInserted(0);
        }
    }

    /**
     * 添加尾部
     */
    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Assigned before notifying so the count already includes the footer; with 2 goods and
            // no header, the insertion is reported at position 2.
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            //刷新插入的FooterView
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Gives header and footer the grid's full span count and each goods row one column, replacing
     * any earlier lookup.
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup originalSpanSizeLookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderView(position) || isFooterView(position) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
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
    /**
     * The last slot is derived from the current count, so the footer always follows the final
     * goods row.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

public void setOnItemClick (OnRecyclerItemClickerListener onItemClick){
    this.onItemClick = onItemClick;
}
}

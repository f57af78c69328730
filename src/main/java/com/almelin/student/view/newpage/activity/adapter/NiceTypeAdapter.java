/*
 * Shows a list of area names from CityBeen items in a RecyclerView, with room for one optional
 * header and one optional footer view. Positions are shared by getItemCount, getItemViewType and
 * onBindViewHolder: the header takes position 0 when present, the footer the last position, and
 * data rows are moved back by one when a header exists. A tap on a row reports the list index, not
 * the adapter position, to the listener set with setOnItemClick. Under a GridLayoutManager the
 * header and footer fill a whole row.
 */
package com.almelin.student.view.newpage.activity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.been.CityBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NiceTypeAdapter extends RecyclerView.Adapter<NiceTypeAdapter.MViewHolder>  {
    private Context mContext;
    private List<CityBeen> lists=new ArrayList<>();
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER, VIEW_FOOTER;
    /**
     * Distinct view-type codes used by getItemViewType and onCreateViewHolder to tell header,
     * footer and data rows apart.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private OnRecyclerItemClickerListener onItemClick;
    public NiceTypeAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * Stores the given list as it is and does not notify; callers refresh the adapter themselves,
     * and getLists later returns this same list.
     */
    public void setLists(List<CityBeen> lists) {
        this.lists=lists;
    }
    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer holders reuse the one stored view each and are never bound with
        // data.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder wholder = new MViewHolder(getLayout(R.layout.nice_item));
        return wholder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        final int mposition;
        // E.g. with a header, adapter position 1 is list index 0; without one they are equal.
        if (haveHeaderView()) { mposition = position - 1; } else {  mposition = position; }

        holder.text_term.setText(lists.get(mposition).getAreaname());
        // setOnItemClick must have been called before a row is tapped, since the click calls the
        // listener directly; it receives the list index captured at bind time.
        holder.line_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts data rows plus one for each extra view: 4 cities with only a footer give 5,
        // footer at position 4.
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
            // Only the first RecyclerView attached is kept; later attachments leave the earlier
            // reference in place, and exceptions are printed rather than thrown.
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
        // Inflated with no parent view, so no LayoutParams from the RecyclerView are set on the
        // root.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * A second header is refused with an exception; inserting at 0 moves all data rows down one
     * position.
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
            // The footer is already counted here, so getItemCount() - 1 is its own position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //解决GridLayoutManager添加头部和底部不占用一行的问题
    private void ifGridLayoutManager() {
        // Before attachment there is nothing to configure; the attach callback runs this again
        // later.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer span the full grid width, e.g. 4 of 4 columns; data rows
                    // take a single span.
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
        // The footer position follows getItemCount, so it moves whenever the list size changes.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * RecyclerView ItemClick点击事件处理
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 创建ViewHolder
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_term;
       AutoLinearLayout line_item;

        /**
         * Finds the name text and the clickable row container of nice_item.
         */
        MViewHolder(View view) {
            super(view);
            text_term = (TextView) view.findViewById(R.id.text_term);
            line_item=(AutoLinearLayout) view.findViewById(R.id.line_item);
        }
    }

    /**
     * Returns the live list held by the adapter, so changes made to it show up after the next
     * refresh.
     */
    public List<CityBeen> getLists() {
        return lists;
    }
}

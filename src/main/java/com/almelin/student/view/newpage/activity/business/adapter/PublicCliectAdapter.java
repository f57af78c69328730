/*
 * Shows IndexTypesBean rows in a RecyclerView, with room for one optional header view and one
 * optional footer view around them. Positions run header, then items, then footer. Counting, view
 * typing and binding all derive from that order, and binding shifts the position down by one when
 * a header exists. Each item displays its type name and reports taps on its clickable layout to a
 * single OnRecyclerItemClickerListener with the list index. Under a GridLayoutManager, a span
 * lookup gives the header and footer the full row width.
 */
package com.almelin.student.view.newpage.activity.business.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.business.bean.IndexTypesBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class PublicCliectAdapter extends RecyclerView.Adapter<PublicCliectAdapter.MViewHolder>{
    private List<IndexTypesBean> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Holds the first RecyclerView seen in onAttachedToRecyclerView. It stays null before
     * attachment, so grid span setup is skipped until then.
     */
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    /**
     * Null means no header or footer. Setting either one adds a slot to the count and changes how
     * positions map to list indexes.
     */
    private View VIEW_FOOTER;
    public PublicCliectAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Replaces the list reference without notifying the RecyclerView. The caller triggers the
     * refresh.
     */
    public void setLists(List<IndexTypesBean> lists) {
        this.lists = lists;
    }
    @Override
    public PublicCliectAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders reuse the one supplied view, so their child lookups may be
        // empty. They are never bound.
        if (viewType == TYPE_FOOTER) {
            return new PublicCliectAdapter.MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new PublicCliectAdapter.MViewHolder(VIEW_HEADER);
        }

        return new PublicCliectAdapter.MViewHolder(getLayout(R.layout.public_item));
    }
    @Override
    public void onBindViewHolder(final PublicCliectAdapter.MViewHolder holder, int position){
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()){
                // Example: with a header, adapter position 3 reads list index 2.
                position = position - 1;
            }
            holder.text_xiangji.setText(lists.get(position).getTypeName());

            // Captured as a list index at bind time. onItemClick must already be set through
            // setOnItemClick, since the tap handler calls it directly.
            final int mposition = position ;
            holder.line_take_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick.onRecyclerItemClick(view,mposition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero, so a header and footer alone give a count of 2.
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
            // Assigns only while no RecyclerView is stored yet, so the first attachment wins.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Covers headers or footers added before attachment, whose span setup was skipped
            // because no RecyclerView was known.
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
            // Only one header is supported, so a second call fails instead of silently replacing
            // the first.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            // Issued after VIEW_HEADER is set, so the count already includes the new slot at 0.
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
            // The footer is stored first, so getItemCount() - 1 is the slot just added.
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
                    // Header and footer span the grid's full span count, and every other cell
                    // takes one span.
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
        // The last position is the footer only when one exists. Otherwise the last item stays a
        // normal row.
        return position == getItemCount() - 1 && haveFooterView();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_xiangji;
        AutoLinearLayout line_take_phone;
        MViewHolder(View itemView) {
            super(itemView);
            text_xiangji = (TextView) itemView.findViewById(R.id.text_xiangji);
            line_take_phone = (AutoLinearLayout) itemView.findViewById(R.id.line_take_phone);
        }
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}

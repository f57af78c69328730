/*
 * Shows NongYeBean records as cards with title, author, phone, category, date and a status label,
 * optionally framed by one header view and one footer view. When a header exists it takes adapter
 * position 0, so a row's list index is its position minus one. When a footer exists it takes the
 * last position counted by getItemCount. addHeaderView and addFooterView store those views and
 * install a GridLayoutManager span lookup so both rows span the full width. Taps on a card's
 * details area go to the listener from setOnItemClick with the list index.
 */
package com.almelin.student.view.newpage.agricu.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.agricu.bean.NongYeBean;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NongYeAdapter extends RecyclerView.Adapter<NongYeAdapter.MViewHolder> {


    private Context mContext;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Holds only the bean from the most recent bind; each onBindViewHolder call overwrites it.
     */
    private NongYeBean been;
    private List<NongYeBean> lists = new ArrayList<>();
    private OnRecyclerItemClickerListener onItemClick;

    public NongYeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so callers must trigger a
     * refresh themselves; getItemCount counts a null list as zero items.
     */
    public void setLists(List<NongYeBean> lists) {
        this.lists = lists;
    }

    public List<NongYeBean> getLists() {
        return lists;
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; header and
     * footer types wrap the single stored view instead of inflating a new one.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    @Override
    public NongYeAdapter.MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The MViewHolder constructor still looks up the card ids inside header and footer views,
        // and those fields stay null if the ids are absent; onBindViewHolder never touches such
        // holders.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_nongye_item));

    }

    @Override
    public void onBindViewHolder(NongYeAdapter.MViewHolder holder, int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Converts adapter position to list index, e.g. with a header, adapter position 3 reads
        // lists.get(2).
        if (haveHeaderView())
            position--;
        been = lists.get(position);

        holder.text_title.setText(been.getTitle());
        holder.text_author.setText("发布者:" + been.getAuthor());
        holder.text_phone.setText("手机号:" + been.getPhone());
        holder.text_class.setText("分类:" + been.getTypeText());
        holder.text_time.setText("日期:" + been.getDate());
        holder.text_yuanyin.setText("拒绝原因:" + been.getAutidDes());

        // Status codes 0 to 3 map to draft, published, under-review and rejected labels, each with
        // its own ARGB colour. Only status 3 shows the rejection-reason line. Any other code gets
        // the "other" label and leaves the text colour as it was.
        if (been.getStatus() == 0) {
            holder.text_ordertype.setTextColor(0xCCC0C0C0);
            holder.text_ordertype.setText("暂存");
            holder.text_yuanyin.setVisibility(View.GONE);
        } else if (been.getStatus() == 1) {
            holder.text_ordertype.setTextColor(0xCC15B662);
            holder.text_ordertype.setText("已发布");
            holder.text_yuanyin.setVisibility(View.GONE);
        } else if (been.getStatus() == 2) {
            holder.text_ordertype.setTextColor(0xCCFF7F00);
            holder.text_ordertype.setText("审核中");
            holder.text_yuanyin.setVisibility(View.GONE);
        } else if (been.getStatus() == 3) {
            holder.text_ordertype.setTextColor(0xCCF55F4E);
            holder.text_ordertype.setText("审核拒绝");
            holder.text_yuanyin.setVisibility(View.VISIBLE);
        } else {
            holder.text_ordertype.setText("其他");
            holder.text_yuanyin.setVisibility(View.GONE);
        }

        // The listener receives the list index, not the adapter position, so with a header it is
        // one less than the row's position.
        final int mposition = position;
        holder.line_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    onItemClick.onRecyclerItemClick(v, mposition);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Example: five items plus a header and a footer give 7 rows, with the header at 0 and the
        // footer at 6.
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
            // Stores the RecyclerView only while none is stored yet, then applies the grid span
            // rule. A header added before attachment gets its full-width span here, since
            // ifGridLayoutManager returns early while the field is null.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取布局
     */
    private View getLayout(int layoutId) {
        // Inflated with no parent, so the item layout's root layout parameters are not resolved
        // against the list.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Only one header is allowed; a second call throws IllegalStateException.
     */
    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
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
            // VIEW_FOOTER is already set at this point, so getItemCount includes the footer and
            // this index is its final position, e.g. 6 for five items with a header.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 设置GridLayoutManager 头部与底部的局
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing lookup: header and footer rows take all spans and every data
            // row takes one. With 3 spans, a header appears as one full-width row followed by rows
            // of three cards.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 是否有头部局
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 是否有底部局
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }


    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // Depends on getItemCount, so the footer's position moves as the list grows or shrinks.
        return haveFooterView() && position == getItemCount() - 1;
    }


    /**
     * Child views are looked up once per holder; onBindViewHolder refills them on every rebind.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_ordertype, text_author, text_title, text_phone, text_class, text_time, text_yuanyin;
        AutoLinearLayout line_details;

        MViewHolder(View v) {
            super(v);
            line_details = (AutoLinearLayout) v.findViewById(R.id.line_details);
            text_ordertype = (TextView) v.findViewById(R.id.text_ordertype);
            text_author = (TextView) v.findViewById(R.id.text_author);
            text_title = (TextView) v.findViewById(R.id.text_title);
            text_phone = (TextView) v.findViewById(R.id.text_phone);
            text_class = (TextView) v.findViewById(R.id.text_class);
            text_time = (TextView) v.findViewById(R.id.text_time);
            text_yuanyin = (TextView) v.findViewById(R.id.text_yuanyin);
        }

    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}

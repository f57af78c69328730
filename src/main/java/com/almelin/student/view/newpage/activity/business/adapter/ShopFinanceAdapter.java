/*
 * Lists FinanceBean payout records in a RecyclerView, with one optional header view and one
 * optional footer view around them. Adapter positions go header, items, footer, and binding
 * subtracts one when a header is present to reach the list index. Each record shows its date, a
 * currency-prefixed total, bank account name, card number and bank name, plus a status label
 * coloured by the dkStatus code. Taps on the status label and on the details layout both go to one
 * OnRecyclerItemClickerListener with the list index. On a GridLayoutManager, the header and footer
 * take the whole row.
 */
package com.almelin.student.view.newpage.activity.business.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.business.bean.FinanceBean;
import com.almelin.student.view.newpage.activity.cart.adapter.OrderShoopingListadapter;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopFinanceAdapter extends RecyclerView.Adapter<ShopFinanceAdapter.MViewHolder>{
    private List<FinanceBean> lists = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickerListener onItemClick;
    /**
     * Stored on the first attachment and read by ifGridLayoutManager, which is a no-op while this
     * is null.
     */
    private RecyclerView mRecyclerView;
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Overwritten on every bind with the bean just displayed, so it only reflects the most recent
     * onBindViewHolder call. The click handlers use the captured index, not this field.
     */
    private    FinanceBean been;
    public ShopFinanceAdapter(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * Only swaps the reference. Call a notify method afterwards for the RecyclerView to redraw.
     */
    public void setLists(List<FinanceBean> lists) {
        this.lists = lists;
    }
    /**
     * Hands back the same list the adapter reads from, so a listener can look up a tapped record
     * by the index it receives.
     */
    public List<FinanceBean> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders wrap the supplied view as is. Their child lookups may return
        // null, which is harmless because those positions are never bound.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        // Item rows are inflated from the parent's context rather than the stored one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_shopfinance_item,null);
        return  new MViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MViewHolder holder, int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            if (haveHeaderView()) {
                // Example: with a header, adapter position 1 binds list index 0.
                position = position - 1;
            }

            been = lists.get(position);
            holder.text_time.setText(been.getTjDate());
            holder.text_heji_jine.setText("￥"+been.getTotalAmount());
            holder.text_bankAccountName.setText(been.getBankAccountName());
            holder.text_bankCardNo.setText(been.getBankCardNo());
            holder.text_bankName.setText(been.getBankName());

            // Status mapping: "2" shows payment succeeded, "1" processing and "0" not yet handled.
            // Any other code, such as "3", falls through to payment failed. getDkStatus must not
            // return null, or the first equals call throws.
            if (been.getDkStatus().equals("2")) {
                holder.text_ordertype.setText("打款成功");
                holder.text_ordertype.setTextColor(0xCC0FE71A);
            } else if (been.getDkStatus().equals("1")) {
                holder.text_ordertype.setText("正在处理");
                holder.text_ordertype.setTextColor(0xCC2A2A2A);
            } else if (been.getDkStatus().equals("0")) {
                holder.text_ordertype.setText("未操作");
                holder.text_ordertype.setTextColor(0xCCE01212);
            }else {
                holder.text_ordertype.setText("打款失败");
                holder.text_ordertype.setTextColor(0xCCE01212);
            }
            // Both listeners report the same list index, so the receiver distinguishes the status
            // label from the details area by the view passed in. setOnItemClick must be called
            // before the first tap.
            final int mposition = position;
           holder.text_ordertype.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
               }
           });

            holder.line_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onRecyclerItemClick(v,mposition);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Example: five records with only a footer give 6, with the footer at position 5.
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
            // The field only takes a value while empty, so a later attachment elsewhere keeps the
            // first RecyclerView.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Applies full-width spans for any header or footer added before the adapter was
            // attached.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int res) {
        return LayoutInflater.from(mContext).inflate(res, null);
    }

    /**
     * 添加 headerView
     *
     * @param view
     */

    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            // A second header is rejected with an exception. Check for an existing header before
            // calling this a second time.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            ifGridLayoutManager();
            // The header occupies slot 0, pushing every item one position down.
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
            // VIEW_FOOTER is already set here, so getItemCount() - 1 equals the footer's new
            // position.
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
                    // Header and footer fill the grid's span count, and each record uses a single
                    // span.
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
        // Public so callers can check before addFooterView, which throws when a footer exists.
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
    /*不处于第一个位置说明必然不是 HeaderView 一定不是
        不存在 HeaderView 一定不是*/
        return position == 0 && haveHeaderView();
    }

    private boolean isFooterView(int position) {
        // Uses the live count, so the footer's position shifts whenever the list length changes.
        return position == getItemCount() - 1 && haveFooterView();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView text_heji_jine;
        TextView text_ordertype;
        TextView text_bankAccountName;
        TextView text_time;
        TextView text_bankCardNo;
        TextView text_bankName;
        ImageView image_shopping;
        TextView  text_shoopingtitle;
        RecyclerView  recy_answer;
        TextView text_shouru;
        TextView  text_backshuoming;
        TextView   text_orderNo;
        TextView   text_total_number;
        TextView  text_total_price;
        TextView  text_ordertotle;
        TextView text_youhui;
        OrderShoopingListadapter shoopinglist;
        AutoLinearLayout line_more;
        AutoLinearLayout line_details;
        AutoLinearLayout  line_shouhuoma;
        AutoLinearLayout line_shooping;
        AutoLinearLayout  line_chargeback;
        AutoLinearLayout  line_peisongyuan;
        /**
         * Looks up the six text views and two layouts the item layout provides. Other fields in
         * this holder are left unassigned here.
         */
        MViewHolder(View itemView) {
            super(itemView);


            text_heji_jine = (TextView) itemView.findViewById(R.id.text_heji_jine);
            text_ordertype = (TextView) itemView.findViewById(R.id.text_ordertype);
            text_bankAccountName = (TextView) itemView.findViewById(R.id.text_bankAccountName);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_bankCardNo = (TextView) itemView.findViewById(R.id.text_bankCardNo);
            text_bankName = (TextView) itemView.findViewById(R.id.text_bankName);
            line_details = (AutoLinearLayout) itemView.findViewById(R.id.line_details);
            line_more = (AutoLinearLayout) itemView.findViewById(R.id.line_more);



        }
    }

    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }
}

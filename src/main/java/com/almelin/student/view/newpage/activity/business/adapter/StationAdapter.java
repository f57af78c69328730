/*
 * Shows a list of delivery orders in a RecyclerView, with at most one header view above the rows
 * and one footer view below them. getItemCount and getItemViewType reserve position 0 for the
 * header and the last position for the footer, and onBindViewHolder shifts the position back
 * before reading an order from the list. Each order row gets its shop name, status text and color,
 * remark, pick code, total, time and shop image, and taps on four regions go to one shared click
 * listener with the list index. When the attached RecyclerView uses a GridLayoutManager, a span
 * lookup makes the header and footer fill a whole row.
 */
package com.almelin.student.view.newpage.activity.business.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.business.bean.StationBean;
import com.almelin.student.view.newpage.activity.cart.adapter.OrderShoopingListadapter;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<StationAdapter.MViewHolder> {

    private Context mContext;
    private List<StationBean> lists = new ArrayList<>();
    /**
     * Holds whichever order was bound last; it is overwritten on every bind and read only inside
     * onBindViewHolder.
     */
    private StationBean been;
    private RecyclerView mRecyclerView;
    private OnRecyclerItemClickerListener onItemClick;

    /**
     * The three type codes only need to be distinct from each other; onCreateViewHolder picks the
     * view to wrap by comparing against them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * A null field means no header or footer; getItemCount and the isHeaderView and isFooterView
     * checks all key off that null test.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    public StationAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the given list reference as is and does not notify the RecyclerView, so the caller
     * must call a notify method afterwards for new rows to appear.
     */
    public void setLists(List<StationBean> lists) {
        this.lists = lists;
    }

    public List<StationBean> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single views the caller supplied, so the findViewById
        // lookups in MViewHolder find nothing there; binding skips those positions anyway.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.my_station_item));
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int i) {
        // The header and footer are static views, so binding stops before any order data is read
        // for them.
        if (isHeaderView(i)) {
            return;
        }

        if (isFooterView(i)) {
            return;
        }
        // Converts the adapter position to a list index: with a header, position 1 maps to index
        // 0. For example, three orders plus a header and a footer give a count of 5, where
        // position 0 is the header, 4 is the footer and 1 to 3 are indexes 0 to 2.
        if (haveHeaderView()) {
            i--;
        }

        been = lists.get(i);

        holder.text_shoopingtitle.setText(been.getShopName());
        holder.text_ordertype.setText(been.getPsStatus());
        // The status must be non-null here. Only an exact match with one of the four status
        // strings changes the color; any other status leaves the color the view already had.
        if (been.getPsStatus().equals("未配送")) {
            holder.text_ordertype.setTextColor(0xcce01212);
        } else if (been.getPsStatus().equals("已完成")) {
            holder.text_ordertype.setTextColor(0xcc3c3c3c);
        } else if (been.getPsStatus().equals("配送中")) {
            holder.text_ordertype.setTextColor(0xccdab974);
        } else if (been.getPsStatus().equals("取单中")) {
            holder.text_ordertype.setTextColor(0xccff00ff);
        }

        holder.text_orderremark.setText("订单备注：" + been.getOrderRemark());
        holder.text_pickCode.setText("收货码:" + been.getPickCode());
        holder.text_total_price.setText("订单总价￥" + been.getOrderAmount());//总计
        Glide.with(mContext).load(been.getShopImg()).into(holder.image_shopping);
        holder.text_time.setText("下单时间：" + been.getOrderCreateTime());

        // Captures the list index, not the adapter position, so listeners receive an index that
        // can be passed straight to getLists().get().
        final int mposition = i;
        holder.line_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four regions report through the same callback; the receiver tells them apart
                // by the clicked view. setOnItemClick must be called before a row is tapped,
                // because the listener field is used without a null check.
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });

        holder.line_maijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);

            }
        });
        holder.line_qishouphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);
            }
        });


        holder.line_shangjiaphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v, mposition);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero orders, so only the header and footer would be shown. The
        // header and footer each add one slot.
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
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        try {
            // Stores only the first RecyclerView this adapter is attached to; later attachments
            // keep the first one. The grid span setup runs on every attach.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private View getLayout(int resId) {
        return LayoutInflater.from(mContext).inflate(resId, null);
    }

    /**
     * 添加一个HeaderView
     *
     * @param header header的view对象
     */
    public void addHeaderView(View header) {
        // Only one header is allowed; a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new
                    ViewGroup.LayoutParams(-1, -2);
            // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the header stretches
            // across the list instead of sizing to its content.
            header.setLayoutParams(params);
            VIEW_HEADER = header;

            //检测GridLayoutManager的情况
            ifGridLayoutManager();

            //刷新插入动画
            notifyItemInserted(0);
        }
    }

    /**
     * 添加一个FooterView
     */
    public void addFooterView(View footer) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new
                    ViewGroup.LayoutParams(-1, -2);
            footer.setLayoutParams(params);
            // getItemCount is called after the footer is stored, so getItemCount() - 1 is the
            // footer's new last position.
            VIEW_FOOTER = footer;
            //检测GridLayoutManager的情况
            ifGridLayoutManager();
            //刷新插入动画
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 检测有GridLayoutManager的情况
     */
    private void ifGridLayoutManager() {
        // Before the adapter is attached there is no RecyclerView yet, so nothing is set up here;
        // onAttachedToRecyclerView calls this method again later.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing span lookup. Header and footer positions take all spans, for
            // example 3 in a three-column grid, while order rows take one span each.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //header和footer占满整行，正常情况下占据1个单元格
                    return isHeaderView(position) || isFooterView(position) ?
                            gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 判断当前是否有headerview
     */
    private boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 判断当前是否有footer
     */
    public boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * 判断当前item是否是header
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    /**
     * 判断当前item是否是footer
     */
    private boolean isFooterView(int position) {
        // This depends on getItemCount, so the footer is always the last position, whatever the
        // number of orders.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_number;
        TextView text_shoopingtitle;
        TextView text_time;
        TextView text_orderremark;
        TextView text_ordertype;
        TextView text_total_price;
        TextView text_orde_time;
        ImageView image_coverimage;
        OrderShoopingListadapter shoopinglist;
        RecyclerView recy_answer;
        TextView f1_title;
        TextView f1_content;
        ImageView image_shopping;
        TextView f1_price;
        AutoRelativeLayout lubo_item_Iv_layout_p;
        AutoLinearLayout line_shangjiaphone;
        AutoLinearLayout line_qishouphone;
        AutoLinearLayout line_quxiao;
        AutoLinearLayout line_wancheng;
        AutoLinearLayout line_maijia;
        AutoLinearLayout line_order_details;
        AutoRelativeLayout rela_zhifujine;
        AutoRelativeLayout rela_fukuanfangshi;
        AutoRelativeLayout rela_kuaididanhao;
        private LinearLayoutManager mManager;
        TextView text_count;
        TextView text_State;
        TextView text_pickCode;

        /**
         * Looks up only the views that onBindViewHolder writes to or attaches listeners to in the
         * my_station_item layout.
         */
        MViewHolder(View inflate) {
            super(inflate);

            text_shoopingtitle = (TextView) inflate.findViewById(R.id.text_shoopingtitle);
            text_ordertype = (TextView) inflate.findViewById(R.id.text_ordertype);
            text_total_price = (TextView) inflate.findViewById(R.id.text_total_price);
            text_number = (TextView) inflate.findViewById(R.id.text_number);
            recy_answer = (RecyclerView) inflate.findViewById(R.id.recy_answer);
            line_maijia = (AutoLinearLayout) inflate.findViewById(R.id.line_maijia);
            image_shopping = (ImageView) inflate.findViewById(R.id.image_shopping);
            text_time = (TextView) inflate.findViewById(R.id.text_time);
            line_qishouphone = (AutoLinearLayout) inflate.findViewById(R.id.line_qishouphone);
            line_shangjiaphone = (AutoLinearLayout) inflate.findViewById(R.id.line_shangjiaphone);
            text_orderremark = (TextView) inflate.findViewById(R.id.text_orderremark);
            text_pickCode = (TextView) inflate.findViewById(R.id.text_pickCode);
            line_order_details = (AutoLinearLayout) inflate.findViewById(R.id.line_order_details);

        }
    }

    /**
     * The listener is shared by all rows and all four tap regions.
     */
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

}

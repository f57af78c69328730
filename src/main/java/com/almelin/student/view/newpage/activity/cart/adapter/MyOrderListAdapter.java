/*
 * Binds a list of order records into RecyclerView rows, with at most one header view before them
 * and at most one footer view after them. getItemCount adds one slot for each of these views that
 * is present, and getItemViewType picks header, footer or order row by position. onBindViewHolder
 * shifts positions back by one when a header exists so that they index into lists. Each order row
 * builds a nested vertical list of its goods through OrderShoopingListadapter and forwards clicks
 * on four regions to the listener given to setOnItemClick, passing the list index rather than the
 * adapter position. When the host uses a GridLayoutManager, the header and footer are made to span
 * the full row.
 */
package com.almelin.student.view.newpage.activity.cart.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.R;
import com.almelin.student.view.newpage.activity.MyOrderListBeen;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.MViewHolder>{
    /**
     * Starts empty, and setLists replaces the reference without notifying, so callers must trigger
     * a notify call for the view to refresh. A null list is counted as zero orders by
     * getItemCount.
     */
    private List<MyOrderListBeen> lists =new ArrayList<>();
    /**
     * Shared across bind calls and overwritten each time, so it only ever refers to the order
     * bound most recently.
     */
    private MyOrderListBeen been;
    private Context mContext;
    /**
     * Both stay null until addHeaderView or addFooterView runs, and their presence alone drives
     * the item count and the position shift.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    /**
     * Distinct codes let onCreateViewHolder tell header, footer and order rows apart.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * Kept so that ifGridLayoutManager can reach the layout manager later, for instance when a
     * header is added after the adapter is attached.
     */
    private RecyclerView mRecyclerView;

    private OnRecyclerItemClickerListener onItemClick;//设置监听

    public MyOrderListAdapter(Context context) {
        this.mContext = context;
    }

    public void setLists(List<MyOrderListBeen> lists) {
        this.lists = lists;
    }

    public List<MyOrderListBeen> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored view; the holder's subview lookups find
        // nothing there, which is harmless because onBindViewHolder returns early for these
        // positions.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        } else if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }else {
            return new MViewHolder(getLayout(R.layout.my_order_item));
        }
    }

    @Override
    public void onBindViewHolder( MViewHolder holder, final int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        // Example: with a header, adapter position 3 maps to list index 2; without one, it maps to
        // index 3.
        int actualPosition = haveHeaderView() ?  position-1 :  position;
        been = lists.get(actualPosition);
        holder.text_shoopingtitle.setText(been.getShopName());
        holder.text_ordertype.setText(been.getPsStatus());
        // Each of four known status strings gets its own fixed text color; any other status leaves
        // the color the recycled view already had.
        if(been.getPsStatus().equals("\u672a\u914d\u9001")){
            holder.text_ordertype.setTextColor(0xcce01212);
        }else if(been.getPsStatus().equals("\u5df2\u5b8c\u6210")){
            holder.text_ordertype.setTextColor(0xcc3c3c3c);
        }else if(been.getPsStatus().equals("\u914d\u9001\u4e2d")){
            holder.text_ordertype.setTextColor(0xccdab974);
        }else if(been.getPsStatus().equals("\u53d6\u5355\u4e2d")){
            holder.text_ordertype.setTextColor(0xccff00ff);
        }
        // An empty or null remark hides the line. A non-empty remark sets the text and shows the
        // line again, because a recycled holder may come from a row where it was hidden.
        if(TextUtils.isEmpty(been.getOrderRemark())){
            holder.text_orderremark.setVisibility(View.GONE);
        }else{
            holder.text_orderremark.setText("\u8ba2\u5355\u5907\u6ce8\uff1a"+been.getOrderRemark());
            holder.text_orderremark.setVisibility(View.VISIBLE);
        }
        // An empty day order number falls back to the same label followed by a literal 0.
        if(TextUtils.isEmpty(been.getDayOrderNo())){
            holder.text_orderNo.setText("\u4eca\u65e5\u5355\u53f7\uff1a0");
        }else{
            holder.text_orderNo.setText("\u4eca\u65e5\u5355\u53f7\uff1a"+been.getDayOrderNo());
        }
        holder.text_total_price.setText("\u5546\u54c1\u603b\u989d:\uffe5"+been.getGoodsAmount());
        // Counts goods entries, not units, so two entries with quantities 2 and 3 show 2 here.
        int number = been.getOrderGoodList().size();
        holder.text_number.setText("\u5171"+number+"\u4ef6");

        Glide.with(mContext).load(been.getShopImg()).into(holder.image_shopping);
        holder.text_time.setText("\u4e0b\u5355\u65f6\u95f4\uff1a"+been.getOrderCreateTime());
        // Sums the quantities of all goods entries; for the same two entries this gives 5.
        int NUM = 0;
        for(int i=0;i<lists.get(actualPosition).getOrderGoodList().size();i++){
            NUM+=lists.get(actualPosition).getOrderGoodList().get(i).getGoodNum();
        }
        holder.text_total_number.setText("\u5546\u54c1\u603b\u91cf\uff1a"+NUM);

        holder.text_youhui.setText("\u4f18\u60e0\u91d1\u989d\uff1a\uffe5"+been.getDisAmount());
        holder.text_ordertotle.setText("\uffe5"+been.getOrderAmount());
        holder.text_peisongf.setText("\u914d\u9001\u8d39\uff1a"+"\uffe5"+been.getPsAmount());
        holder.text_dabao.setText("\u6253\u5305\u8d39\uff1a"+"\uffe5"+been.getDbf());
        // A fresh nested adapter and vertical LinearLayoutManager are created on every bind,
        // replacing whatever the recycled holder had. The order's own goods list is handed over by
        // reference.
        holder.shoopinglist = new OrderShoopingListadapter(mContext);
        holder.recy_answer.setAdapter(holder.shoopinglist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recy_answer.setLayoutManager(linearLayoutManager);
        holder.shoopinglist.setLists(lists.get(actualPosition).getOrderGoodList());
        holder.shoopinglist.notifyDataSetChanged();
        // A final copy lets the anonymous listeners report this bind's list index. All four
        // regions pass the same index, so a listener can tell them apart only by the View
        // argument.
        final int mposition = actualPosition;
        holder.line_shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
        holder.line_shouhuoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
        holder.line_peisongyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
        holder.line_shooping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Example: 5 orders with both a header and a footer give 7; a null list with only a header
        // gives 1.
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
        // The header is tested first, so with an empty list and both views present, position 0 is
        // the header and position 1 is the footer.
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
            // A view is stored only if none is stored yet; the span lookup is then applied to
            // whichever view is stored.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every subview of an order row once per holder; shoopinglist is reassigned on each
     * bind.
     */
    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView text_shoopingtitle;
        TextView text_ordertype;
        TextView text_total_price;
        TextView text_number;
        RecyclerView recy_answer;
        AutoLinearLayout line_shangjia;
        AutoLinearLayout line_shouhuoma;
        AutoLinearLayout line_peisongyuan;
        TextView text_orderremark;
        ImageView image_shopping;
        TextView text_time;
        AutoLinearLayout line_shooping;
        TextView text_total_number;
        TextView text_youhui;
        TextView text_ordertotle;
        TextView text_orderNo;
        TextView text_peisongf;
        TextView text_dabao;

        OrderShoopingListadapter shoopinglist;

        MViewHolder(View view) {
            super(view);
            text_shoopingtitle =view.findViewById(R.id.text_shoopingtitle);
            text_ordertype = view.findViewById(R.id.text_ordertype);
            text_total_price = view.findViewById(R.id.text_total_price);
            text_number = view.findViewById(R.id.text_number);
            recy_answer = view.findViewById(R.id.recy_answer);
            line_shangjia = view.findViewById(R.id.line_shangjia);
            line_shouhuoma = view.findViewById(R.id.line_shouhuoma);
            line_peisongyuan = view.findViewById(R.id.line_peisongyuan);
            text_orderremark = view.findViewById(R.id.text_orderremark);
            image_shopping = view.findViewById(R.id.image_shopping);
            text_time = view.findViewById(R.id.text_time);
            line_shooping = view.findViewById(R.id.line_shooping);
            text_total_number = view.findViewById(R.id.text_total_number);
            text_youhui = view.findViewById(R.id.text_youhui);
            text_ordertotle = view.findViewById(R.id.text_ordertotle);
            text_orderNo = view.findViewById(R.id.text_orderNo);
            text_peisongf = view.findViewById(R.id.text_peisongf);
            text_dabao = view.findViewById(R.id.text_dabao);
        }
    }


    private View getLayout(int id) {
        return LayoutInflater.from(mContext).inflate(id, null);
    }


    /**
     * 添加头部
     */
    public void addHeaderView(View view) {
        // Only one header is allowed, and a second call throws instead of replacing it.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            // Forces full width and content height on the supplied view.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = view;
            // Reapplies the span lookup so a grid gives the new header every column; this does
            // nothing before the adapter is attached.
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
            // The footer is assigned before notifying, so getItemCount already includes it; with 4
            // orders and no header, the insertion is reported at position 4.
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            //刷新插入的FooterView
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Installs a span lookup that gives header and footer positions the full span count and each
     * order one column, replacing any earlier lookup. Layout managers that are not grids are left
     * untouched.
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
    /**
     * The header is always at position 0.
     */
    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }
    /**
     * The footer position is computed from the current count, so it moves whenever lists changes
     * size.
     */
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    /**
     * Must be set before any of the four regions is clicked, since their listeners call it
     * directly.
     */
    public void setOnItemClick (OnRecyclerItemClickerListener onItemClick){
        this.onItemClick = onItemClick;
    }

}

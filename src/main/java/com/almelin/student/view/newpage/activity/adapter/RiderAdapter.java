/*
 * Shows a delivery order list in a RecyclerView, one card per MyOrderListBeen, with room for one
 * optional header and one optional footer view. Each card shows shop, status, remark, address,
 * totals, time and day number, and holds a nested RecyclerView whose OrderShoopingListadapter
 * lists that order's goods. Five tappable areas per card all report the same list index to the
 * OnRecyclerItemClickerListener, which tells them apart only by the view passed in. Position
 * handling is shared by getItemCount, getItemViewType and onBindViewHolder: header at 0, footer
 * last, data rows moved back by one when a header exists.
 */
package com.almelin.student.view.newpage.activity.adapter;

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
import com.almelin.student.view.newpage.activity.cart.adapter.OrderShoopingListadapter;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RiderAdapter extends RecyclerView.Adapter<RiderAdapter.MViewHolder>  {
    private Context mContext;

    private List<MyOrderListBeen> lists=new ArrayList<>();
    /**
     * Set to the item of the row being bound and replaced on each bind, so it means nothing
     * outside onBindViewHolder.
     */
    private  MyOrderListBeen been;
    private OnRecyclerItemClickerListener onItemClick;
    private RecyclerView mRecyclerView;
    private View VIEW_HEADER, VIEW_FOOTER;
    /**
     * View-type codes; getItemViewType returns them and onCreateViewHolder chooses the holder by
     * them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;


    public RiderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the passed list by reference and sends no change notification; a null list gives a
     * count of header and footer only.
     */
    public void setLists(List<MyOrderListBeen> lists) {
        this.lists=lists;
    }

    public List<MyOrderListBeen> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the one stored view each; their positions are skipped
        // when binding.
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }
        if (viewType == TYPE_HEADER) {
            return new MViewHolder(VIEW_HEADER);
        }
        MViewHolder wholder = new MViewHolder(getLayout(R.layout.my_rider_item));
        return wholder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, final int position) {

        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }

        final int mposition;
        // Header present: adapter position 1 maps to list index 0; otherwise position and index
        // are the same.
        if (haveHeaderView()) { mposition = position - 1; } else {  mposition = position; }

        been = lists.get(mposition);
        holder.text_shoopingtitle.setText(been.getShopName());
        holder.text_ordertype.setText(been.getPsStatus());

        // Picks a text colour for four fixed status labels; a status outside these four leaves the
        // colour as the layout or a previous binding set it.
        if(been. getPsStatus().equals("未配送")){
            holder.text_ordertype.setTextColor(0xcce01212);
        }else if(been. getPsStatus().equals("已完成")){
            holder.text_ordertype.setTextColor(0xcc3c3c3c);
        }else if(been. getPsStatus().equals("配送中")){
            holder.text_ordertype.setTextColor(0xccdab974);
        }else if(been. getPsStatus().equals("取单中")){
            holder.text_ordertype.setTextColor(0xccff00ff);
        }
        // The remark line is shown only for a non-empty remark and hidden with GONE otherwise, so
        // a recycled card never keeps another order's remark.
        if(!TextUtils.isEmpty(been.getOrderRemark())){
            holder.text_orderremark.setText("订单备注："+been.getOrderRemark());
            holder.text_orderremark.setVisibility(View.VISIBLE);
        }else{
            holder.text_orderremark.setVisibility(View.GONE);
        }
        holder.text_adress.setText("配送地址:"+been.getOrderAddress());
        holder.text_total_price.setText("总价￥"+been.getOrderAmount());
        // The count shown is the number of goods entries in this order, not a sum of their
        // quantities.
        int size=been.getOrderGoodList().size();
        holder.text_number.setText("共"+size+"件");
        Glide.with(mContext).load(been.getShopImg()).into( holder.image_shopping);

        holder.text_time.setText("下单时间："+been.getOrderCreateTime());

        holder.text_orderNo.setText("今日单号："+been.getDayOrderNo());
        // Each bind creates a new goods adapter and LinearLayoutManager for the nested list, hands
        // it this order's goods and refreshes it, so a recycled card shows only the current
        // order's goods.
        holder.shoopinglist=new OrderShoopingListadapter(mContext);
        holder.recy_answer.setAdapter(holder.shoopinglist);
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        holder.recy_answer.setLayoutManager(manager);
        holder.shoopinglist.setLists(lists.get(mposition).getOrderGoodList());
        holder.shoopinglist. notifyDataSetChanged();

        // All five areas call the listener with the same list index; setOnItemClick must be called
        // before any of them is tapped, and the listener gets the tapped view to tell which area
        // it was.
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
        holder.line_queren.setOnClickListener(new View.OnClickListener() {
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
        holder.line_shouhuoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Data rows plus one per extra view: 2 orders with header and footer give 4, with the
        // footer at position 3.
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
            // Stores the RecyclerView only on the first attachment; later ones keep the first
            // reference, and any exception is printed and swallowed.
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
        // Inflated with a null parent, so the RecyclerView generates no LayoutParams for the card
        // root.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /**
     * Only one header is allowed; a second call throws. Inserting at position 0 pushes every order
     * card down by one.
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
            // With VIEW_FOOTER already set, getItemCount counts it, so the last index is where the
            // footer now sits.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    //解决GridLayoutManager添加头部和底部不占用一行的问题
    private void ifGridLayoutManager() {
        // Returns until attachment; onAttachedToRecyclerView repeats this so spans set before then
        // still apply.
        if (mRecyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer use the full span count of the grid, e.g. 2 of 2 columns,
                    // and order cards use 1.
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
        // Uses getItemCount, so the footer is always the last position as the order list grows or
        // shrinks.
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
        TextView text_shoopingtitle;
        TextView text_ordertype;
        TextView text_total_price;
        TextView text_number;
        RecyclerView recy_answer;
        /**
         * Adapter for the goods list inside one card; replaced with a new instance on every bind.
         */
        OrderShoopingListadapter shoopinglist;

        TextView text_time;

        AutoRelativeLayout lubo_item_Iv_layout_p;
        private LinearLayoutManager mManager;
        TextView text_State;
        TextView text_count;
        TextView  text_orderNo;
        TextView text_orde_time;

        ImageView image_shopping;
        TextView f1_title;
        TextView f1_content;
        TextView  f1_price;
        ImageView image_coverimage;
        AutoLinearLayout line_wancheng;
        AutoLinearLayout line_quxiao;
         TextView text_orderremark;
         TextView text_adress;
         AutoRelativeLayout rela_fukuanfangshi;
        AutoRelativeLayout rela_zhifujine;
        AutoRelativeLayout rela_kuaididanhao;
        AutoLinearLayout line_shangjia;
        AutoLinearLayout line_shouhuoma;
        AutoLinearLayout line_queren;
        AutoLinearLayout line_shooping;
        AutoLinearLayout line_shouhuoren;
        /**
         * Only the views used while binding are looked up here; header and footer holders run the
         * same lookups on their own views.
         */
        MViewHolder(View view) {
            super(view);
            text_shoopingtitle = (TextView) view.findViewById(R.id.text_shoopingtitle);
            text_ordertype = (TextView) view.findViewById(R.id.text_ordertype);
            text_total_price = (TextView) view.findViewById(R.id.text_total_price);
            text_number = (TextView) view.findViewById(R.id.text_number);
            recy_answer = (RecyclerView) view.findViewById(R.id.recy_answer);
            line_shangjia = (AutoLinearLayout) view.findViewById(R.id.line_shangjia);
            line_shouhuoma = (AutoLinearLayout) view.findViewById(R.id.line_shouhuoma);
            line_queren = (AutoLinearLayout) view.findViewById(R.id.line_queren);
            image_shopping = (ImageView) view.findViewById(R.id.image_shopping);
            text_time = (TextView) view.findViewById(R.id.text_time);
            line_shooping = (AutoLinearLayout) view.findViewById(R.id.line_shooping);
            text_orderNo = (TextView) view.findViewById(R.id.text_orderNo);
            line_shouhuoren = (AutoLinearLayout) view.findViewById(R.id.line_shouhuoren);
            text_orderremark = (TextView) view.findViewById(R.id.text_orderremark);
            text_adress = (TextView) view.findViewById(R.id.text_adress);

        }
    }
}

/*
 * Shows a list of shop orders in a RecyclerView, with room for one optional header view and one
 * optional footer view around the order rows. Each adapter position is mapped to a list index by
 * taking one off when a header exists, and header and footer positions are left unbound. Binding
 * fills status text and colours, fee and total lines, and a nested goods list driven by its own
 * OrderShoopingListadapter. Clicks on several row areas go to the listener from setOnItemClick
 * with the list index, not the adapter position. Adding a header or footer updates the full-width
 * span rule whenever the attached RecyclerView uses a GridLayoutManager.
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
import com.almelin.student.view.newpage.activity.OrderGoodListBeen;
import com.almelin.student.view.newpage.activity.cart.adapter.OrderShoopingListadapter;
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemClickerListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ShangJiaAdapter extends RecyclerView.Adapter<ShangJiaAdapter.MViewHolder> {

    /**
     * Replaced wholesale by setLists; the adapter does not notify itself, so callers must trigger
     * a refresh after setting it.
     */
    private List<MyOrderListBeen> lists=new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * These view-type codes only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    /**
     * Holds the order bound most recently and is overwritten on every bind; the click handlers use
     * the captured index instead.
     */
    private MyOrderListBeen been;
    private View VIEW_HEADER; //头部View
    private View VIEW_FOOTER;//尾部View
    private OnRecyclerItemClickerListener onItemClick;

    public List<MyOrderListBeen> getLists() {
        return lists;
    }

    public void setLists(List<MyOrderListBeen> lists) {
        this.lists = lists;
    }

    public ShangJiaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }else if (viewType==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }else {
            // Order rows are inflated from the item layout without a parent, while header and
            // footer rows reuse the single views supplied by addHeaderView and addFooterView.
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_shangjiaorder_item,null);
            MViewHolder vh = new MViewHolder(view);
            return vh;
        }
    }


    @Override
    public void onBindViewHolder(final MViewHolder holder, final int positions) {
        // Header and footer views come in already filled, and their holders may have null widgets
        // because their ids are absent, so binding stops here.
        if (isHeaderView(positions) || isFooterView(positions)) {
            return;
        }
        // Turns an adapter position into a list index, e.g. with a header, position 1 reads
        // lists.get(0).
        final int mposition = haveHeaderView() ? positions-1 : positions;
        been=lists.get(mposition);
        holder.text_shoopingtitle.setText(been.getShopName());
        // A refunded order overrides the delivery status text and always hides line_shangjia,
        // whatever getIsQsqd says.
        if(been.getPayStatus().equals("已退款")){
            holder.text_ordertype.setText("已退款");
            holder.text_ordertype.setTextColor(0xCCDAB974);
            holder.line_shangjia.setVisibility(View.GONE);
        }else {
            holder.text_ordertype.setText(been.getPsStatus());
            // Statuses outside these four keep whatever text colour the recycled holder last had.
            if(been.getPsStatus().equals("未配送")){
                holder.text_ordertype.setTextColor(0xCCE01212);
            }else if(been.getPsStatus().equals("已完成")){
                holder.text_ordertype.setTextColor(0xCC3C3C3C);
            }else if(been.getPsStatus().equals("配送中")){
                holder.text_ordertype.setTextColor(0xCCDAB974);
            }else if(been.getPsStatus().equals("取单中")){
                holder.text_ordertype.setTextColor(0xCCFF00FF);
            }
            // The flag is a string compared with "true", so any other value, including different
            // casing, hides the row.
            if(lists.get(mposition).getIsQsqd().equals("true")){
                holder.line_shangjia.setVisibility(View.VISIBLE);
            }else {
                holder.line_shangjia.setVisibility(View.GONE);
            }
        }
        holder.text_peisongf.setText("配送费：￥"+been.getPsAmount());
        holder.text_dbf.setText("打包费：￥"+been.getDbf());
        holder.text_yongjin.setText("佣金：￥"+been.getCommissionAmount());
        if(!TextUtils.isEmpty(been.getOrderRemark())){
            holder.text_orderremark.setText("订单备注："+been.getOrderRemark());
            holder.text_orderremark.setVisibility(View.VISIBLE);
        }else {
            holder.text_orderremark.setVisibility(View.GONE);
        }
        // With no daily number, the label shows 0 and not an empty value.
        if(TextUtils.isEmpty(been.getDayOrderNo())){
            holder.text_orderNo.setText("今日单号：0");
        }else {
            holder.text_orderNo.setText("今日单号："+been.getDayOrderNo());
        }
        if(TextUtils.isEmpty(been.getRefundRemark())){
            holder.text_backshuoming.setVisibility(View.GONE);
        }else {
            holder.text_backshuoming.setVisibility(View.VISIBLE);
            holder.text_backshuoming.setText("退款说明："+been.getRefundRemark());
        }
        holder.text_total_price.setText("商品总额：￥"+been.getGoodsAmount());
        holder.text_shouru.setText("￥"+been.getBdsrAmount());
        holder.text_youhui.setText("优惠金额：￥"+been.getDisAmount());
        holder.text_ordertotle.setText("订单总额：￥"+been.getOrderAmount());
        // Adds up the quantity of every goods line, e.g. lines with quantities 2 and 3 show a
        // total of 5, while the count below shows 2 lines.
        int totalNumber=0;
        for (int i=0;i<lists.get(mposition).getOrderGoodList().size();i++){
            int number= ((OrderGoodListBeen) lists.get(mposition).getOrderGoodList().get(i)).getGoodNum();
            totalNumber=totalNumber+number;
        }
        holder.text_total_number.setText("商品总量："+totalNumber);
        int length=been.getOrderGoodList().size();
        holder.text_number.setText("共"+length+"件");
        Glide.with(mContext).load(been.getShopImg()).into(holder.image_shopping);
        // The chargeback row appears only for an order that is not yet delivered and not refunded;
        // otherwise it is hidden, including on recycled holders.
        if(lists.get(mposition).getPsStatus().equals("未配送")&&!lists.get(mposition).getPayStatus().equals("已退款")){
            holder.line_chargeback.setVisibility(View.VISIBLE);
        }else {
            holder.line_chargeback.setVisibility(View.GONE);
        }
        holder.text_time.setText("下单时间："+been.getOrderCreateTime());
        // Each bind builds a fresh goods adapter and layout manager for the nested list, so
        // nothing from a previously bound order carries over.
        holder.shoopinglist=new OrderShoopingListadapter(mContext);
        holder.recy_answer.setAdapter(holder.shoopinglist);
        LinearLayoutManager manager=new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false);
        holder.recy_answer.setLayoutManager(manager);
        holder.shoopinglist.setLists(lists.get(mposition).getOrderGoodList());
        holder.shoopinglist.notifyDataSetChanged();
        // All six click areas report the same list index; the listener tells them apart by the
        // view passed to it.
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
        holder.line_chargeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
        holder.line_maijia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    /**
     * Serves order rows, header and footer alike; for header and footer views the lookups below
     * find nothing and the fields stay null.
     */
    public class MViewHolder extends RecyclerView.ViewHolder{
        MViewHolder(View itemView) {
            super(itemView);
            text_shoopingtitle=itemView.findViewById(R.id.text_shoopingtitle);
            text_ordertype=itemView.findViewById(R.id.text_ordertype);
            text_total_price=itemView.findViewById(R.id.text_total_price);
            text_time=itemView.findViewById(R.id.text_time);
            text_number=itemView.findViewById(R.id.text_number);
            recy_answer=itemView.findViewById(R.id.recy_answer);
            line_shangjia=itemView.findViewById(R.id.line_shangjia);
            line_shouhuoma=itemView.findViewById(R.id.line_shouhuoma);
            line_peisongyuan=itemView.findViewById(R.id.line_peisongyuan);
            image_shopping=itemView.findViewById(R.id.image_shopping);
            line_shooping=itemView.findViewById(R.id.line_shooping);
            text_orderNo=itemView.findViewById(R.id.text_orderNo);
            line_chargeback=itemView.findViewById(R.id.line_chargeback);
            text_backshuoming=itemView.findViewById(R.id.text_backshuoming);
            text_orderremark=itemView.findViewById(R.id.text_orderremark);
            line_maijia=itemView.findViewById(R.id.line_maijia);
            text_youhui=itemView.findViewById(R.id.text_youhui);
            text_ordertotle=itemView.findViewById(R.id.text_ordertotle);
            text_shouru=itemView.findViewById(R.id.text_shouru);
            text_total_number=itemView.findViewById(R.id.text_total_number);
            text_peisongf=itemView.findViewById(R.id.text_peisongf);
            text_dbf=itemView.findViewById(R.id.text_dbf);
            text_yongjin=itemView.findViewById(R.id.text_yongjin);
        }
        ImageView image_shopping;
        TextView text_shoopingtitle; //店铺名称
        TextView text_ordertype; //订单类型
        TextView text_number; //商品数量
        TextView text_time; //下单时间
        TextView text_total_price; //总价格
        TextView text_total_number; //总数
        RecyclerView recy_answer; //订单列表
        AutoLinearLayout line_shangjia;
        AutoLinearLayout line_maijia;
        TextView text_peisongf;
        TextView text_dbf;
        TextView text_yongjin;
        TextView text_youhui;
        TextView text_ordertotle;
        TextView text_shouru;
        AutoLinearLayout line_shouhuoma; //收货码
        AutoLinearLayout line_peisongyuan;
        AutoLinearLayout line_shooping;//店铺
        AutoLinearLayout line_chargeback; //退单
        TextView text_orderNo; //订单号
        OrderShoopingListadapter shoopinglist; //订单商品列表适配器
        TextView text_backshuoming; //退款说明
        TextView text_orderremark;//订单备注
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero orders, so the header and footer still show.
        int begin = lists == null ? 0 : lists.size();

        if (VIEW_FOOTER != null){ //判断是否有尾部
            begin++;
        }

        if (VIEW_HEADER != null){ //判断是否有头部
            begin++;
        }
        return begin;
    }

    /**
     * The header is checked first, so with no orders and both extra views, position 0 is the
     * header and position 1 the footer.
     */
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
            // Keeps the first RecyclerView this adapter is attached to and ignores later ones.
            if (mRecyclerView == null && mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Runs again here because header or footer views added before attachment could not set
            // the span rule yet.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public void addHeaderView(View headerView) {
        // Only one header is allowed; a second call throws IllegalStateException.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            // Must be set before notifyItemInserted so the new count and position 0 already
            // include the header.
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
            // Setting the footer first makes getItemCount include it, so getItemCount() - 1 is the
            // footer's position, e.g. 3 orders plus header gives 5 items and inserts at 4.
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * GridLayoutManager下让footView和headView占满spanSize的大小，普通item各占1格
     */
    private void ifGridLayoutManager() {
        // Without an attached RecyclerView there is no layout manager to adjust yet.
        if (mRecyclerView == null) return;
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Recomputes per position, so header and footer take the whole row, e.g. with
                    // 3 spans they take 3 and each order takes 1.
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
        // The footer is always the last position, so this depends on getItemCount and moves as the
        // list grows.
        return haveFooterView() && position == getItemCount() - 1;
    }
    public void setOnItemClick(OnRecyclerItemClickerListener onItemClick){
        this.onItemClick=onItemClick;
    }
}

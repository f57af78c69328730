/*
 * Shows a list of GoodsListBeen goods as RecyclerView rows, with an optional single header at
 * position 0 and an optional single footer at the last position. onCreateViewHolder picks the
 * header view, the footer view or a freshly inflated item layout by view type. When a header
 * exists, onBindViewHolder shifts the adapter position down by one before reading lists. Each row
 * shows decoded fields and a quantity control, and its click handlers pass the item index and
 * current count to the listener given to setOnItemClick. On a GridLayoutManager, the header and
 * footer span a full row.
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
import com.almelin.student.view.newpage.interfaces.OnRecyclerItemStoopingClickerListener;
import com.almelin.student.view.newpage.utils.ShoopringAmountView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * shopping 商品条目
 *
 */
public class ShoppringClassAdapter extends RecyclerView.Adapter<ShoppringClassAdapter.MViewHolder> {

    private Context mContext;
    /**
     * Overwritten on every onBindViewHolder call, so it holds whichever item was bound last.
     */
    GoodsListBeen shoopingbeen;
    /**
     * Starts empty and is replaced as a whole by setLists, which keeps the caller's list
     * reference.
     */
    private List<GoodsListBeen> lists = new ArrayList<>();

    private OnRecyclerItemStoopingClickerListener onItemClick;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;

    /**
     * Null until addHeaderView or addFooterView is called; whether they are set decides whether
     * getItemCount adds a row and whether item positions are shifted.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;

    public ShoppringClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Kept from the first attach so that ifGridLayoutManager can reach the layout manager; while
     * it is null, span setup is skipped.
     */
    private RecyclerView mRecyclerView;


    /**
     * Overwritten by every bind, so getMyholder returns the most recently bound row's holder, not
     * that of any particular row.
     */
    private MViewHolder myholder=null;

    public MViewHolder getMyholder() {
        return myholder;
    }

    public void setMyholder(MViewHolder myholder) {
        this.myholder = myholder;
    }

    /**
     * Does not notify the RecyclerView, so the caller must call a notify method after replacing
     * the list.
     */
    public void setLists(List<GoodsListBeen> lists) {
        this.lists = lists;
    }

    public List<GoodsListBeen> getLists() {
        return lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Header and footer holders wrap the stored views as given; every other type gets a newly
        // inflated item layout.
        if (i==TYPE_FOOTER) {
            return new MViewHolder(VIEW_FOOTER);
        }else if (i==TYPE_HEADER){
            return new MViewHolder(VIEW_HEADER);
        }
        return new MViewHolder(getLayout(R.layout.shooping_class_item));
    }

    @Override
    public void onBindViewHolder(final MViewHolder myholder, int i) {
        // Header and footer rows have no list data to bind.
        if (isHeaderView(i) || isFooterView(i)){
           return;
        }
        // Example: a header, three items and a footer give positions 0 to 4, and positions 1, 2
        // and 3 map to list indexes 0, 1 and 2.
        if (haveHeaderView())i--;

        this.myholder = myholder;

        final int mposition = i;
        // The click listeners below look up this row's item by mposition, which is captured per
        // row, rather than reading this shared field.
        shoopingbeen = lists.get(i);

        // The image path and every text field pass through TripesDesUtils.decode3Des before
        // display.
        Glide.with(mContext).load(TripesDesUtils.decode3Des(lists.get(i).getImg()))
                .into(myholder.image_coverimage);
        myholder.f1_title.setText(TripesDesUtils.decode3Des(shoopingbeen.getName()));
        myholder.f1_price.setText("￥"+TripesDesUtils.decode3Des(shoopingbeen.getPriceLs()));
        myholder.f1_content.setText(""+TripesDesUtils.decode3Des(shoopingbeen.getMonthSales()));
        // A count of zero hides both the decrease button and the amount text, leaving only the
        // increase control; any other count shows both, with the number.
        if (shoopingbeen.getChoosenumber()!=0) {
            myholder.text_etAmount.setText(""+shoopingbeen.getChoosenumber());
            myholder.rela_btnDecrease.setVisibility(View.VISIBLE);
            myholder.text_etAmount.setVisibility(View.VISIBLE);
        }else {
            myholder.rela_btnDecrease.setVisibility(View.GONE);
            myholder.text_etAmount.setVisibility(View.GONE);

        }

        // Both quantity buttons first report the row index and the count as it was before the
        // change, then call deleteBtn or addBtn. setOnItemClick must be called before any click,
        // since every handler calls onItemClick directly.
        myholder.rela_btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnRecyclerItemStoopingItemClick(v,mposition,lists.get(mposition).getChoosenumber());
                onItemClick.deleteBtn(v,mposition);
            }
        });

        //增加
        myholder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.OnRecyclerItemStoopingItemClick(v,mposition,lists.get(mposition).getChoosenumber());
                onItemClick.addBtn(v,mposition);
            }
        });

        // The item body and the add/delete area both call onRecyclerItemClick with the same list
        // index; only the passed view v tells them apart.
        myholder.vper_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
        myholder.rela_add_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onRecyclerItemClick(v,mposition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, and the header and footer add one row each; three
        // items with both views give five.
        int begin = lists==null? 0 : lists.size();
        if (VIEW_FOOTER!=null)begin++;
        if (VIEW_HEADER!=null)begin++;
        return begin;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is tested first; with no items and both views, position 0 is the header and
        // position 1 is the footer.
        if(isHeaderView(position)){
            return TYPE_HEADER;
        }else if (isFooterView(position)){
            return TYPE_FOOTER;
        }else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        try {
            // Only the first RecyclerView attached is stored, and later attaches keep it. Span
            // setup then runs in case a header or footer was added before attaching; any exception
            // is printed and ignored.
            if (mRecyclerView==null && mRecyclerView!=recyclerView){
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Inflated without a parent, so the layout_ attributes on the XML root are not applied to the
     * item view.
     */
    private View getLayout(int layout) {
        return LayoutInflater.from(mContext).inflate(layout, null);
    }
    /**
     * 添加头部
     * @param headerView
     */
    public void addHeaderView(View headerView){
        // Only one header is allowed; a second call throws rather than replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //防止出现ViewHolder的布局为match_parent而出现充满整个RecyclerView的

            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Set before span setup and notifyItemInserted, so both already see the header at
            // position 0.
            VIEW_HEADER = headerView ;
            //如果我们的布局是GridView ，则需要从新设置
            ifGridLayoutManager();
            //刷新
            notifyItemInserted(0);
        }
    }

    /**
     * 添加尾部
     * @param footerView
     */
    public void addFooterView(View footerView){
        // Only one footer is allowed; a second call throws.
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //防止出现ViewHolder的布局为match_parent而出现充满整个RecyclerView的
            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            // Set before notifying, so getItemCount already counts the footer and getItemCount()-1
            // is its position.
            VIEW_FOOTER = footerView;
            //如果我们的布局是GridView ，则需要从新设置
            ifGridLayoutManager();
            //刷新
            notifyItemInserted(getItemCount()-1);
        }
    }

    /**
     * GridView 设置HeaderView 和FooterView
     */
    private void ifGridLayoutManager() {
        // Does nothing before an attach, and leaves any layout manager that is not a grid
        // unchanged.
        if (mRecyclerView==null)return;
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing span lookup. The header and footer take the full span count
            // and every other row takes one; with 3 spans, the header fills a row and items sit
            // three to a row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return ( isHeaderView(position) || isFooterView(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }
    private boolean haveHeaderView(){
        return VIEW_HEADER !=null;
    }
    public boolean haveFooterView(){
        return VIEW_FOOTER !=null;
    }
    private boolean isHeaderView(int postion){
        return haveHeaderView() && postion==0;
    }
    private boolean isFooterView(int postion){
        // Relies on getItemCount, so the footer is always the last position, after every list
        // item.
        return haveFooterView() && postion==getItemCount()-1;
    }


    public void setOnItemClick(OnRecyclerItemStoopingClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Looks up every view by id in whatever view it wraps, so for header or footer views the
     * lookups can return null. amount_view is only given setGoods_storage(100000) when it is
     * found.
     */
    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView f1_title;
        ImageView image_coverimage;
        TextView f1_content;
        TextView f1_price;
        AutoRelativeLayout vper_item_layout;
        ShoopringAmountView amount_view;
        AutoRelativeLayout rela_add_delect;
        AutoRelativeLayout rela_btnDecrease;
        AutoRelativeLayout btnIncrease;
        TextView text_etAmount;

        MViewHolder(View view) {
            super(view);

            f1_title = (TextView) view.findViewById(R.id.f1_title);
            image_coverimage = (ImageView) view.findViewById(R.id.image_coverimage);
            f1_content = (TextView) view.findViewById(R.id.f1_content);
            f1_price = (TextView) view.findViewById(R.id.f1_price);
            vper_item_layout = (AutoRelativeLayout) view.findViewById(R.id.vper_item_layout);
            amount_view = (ShoopringAmountView) view.findViewById(R.id.amount_view);
            if (amount_view != null) amount_view.setGoods_storage(100000);

            rela_btnDecrease = (AutoRelativeLayout) view.findViewById(R.id.rela_btnDecrease);
            btnIncrease = (AutoRelativeLayout) view.findViewById(R.id.btnIncrease);
            text_etAmount = (TextView) view.findViewById(R.id.text_etAmount);

            rela_add_delect = (AutoRelativeLayout) view.findViewById(R.id.rela_add_delect);
        }


    }
}

/*
 * Feeds a two-level cart list built entirely in code: each group row is one CartInfo.DataBean
 * shown as a checkbox and name, and each child row is one of its ItemsBean goods with checkbox,
 * picture, title, price, count and buttons. The adapter only reads the beans. Every tap goes out
 * to the page's listeners with the group and child positions, and the page must change the beans
 * and refresh the list. Rows are reused through holders kept in the view tag, so each bind resets
 * texts, checked state and click listeners for the current position.
 */
package com.almelin.student.view.newpage.activity.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.almelin.student.view.newpage.activity.cart.been.CartInfo;
import com.almelin.student.view.newpage.activity.cart.view.OnClickAddCloseListenter;
import com.almelin.student.view.newpage.activity.cart.view.OnClickDeleteListenter;
import com.almelin.student.view.newpage.activity.cart.view.OnClickListenterModel;
import com.almelin.student.view.newpage.activity.cart.view.OnRecyclerItemStoopingCartClickerListener;
import com.almelin.student.view.newpage.activity.cart.view.OnViewItemClickListener;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车的两级列表：组是店铺（勾选框 + 店名），子项是商品（勾选框、图片、名称、单价、
 * 数量加减和删除）。勾选、加减、删除都交给页面设置的监听处理。
 */
public class CartExpandAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ExpandableListView mListView;
    /**
     * Starts empty so counts work before setList; setList may later replace it with null, which
     * getGroupCount reports as no groups.
     */
    private List<CartInfo.DataBean> list = new ArrayList<>();

    /** 商品数量加减（按 GoodsNum 改购物车） */
    private OnRecyclerItemStoopingCartClickerListener onItemClick;
    /** 店铺勾选 */
    private OnViewItemClickListener onViewItemClickListener;
    /** 商品勾选 */
    private OnClickListenterModel onClickListenterModel;
    /** 商品删除 */
    private OnClickDeleteListenter onClickDeleteListenter;
    /** 商品加减（type 1 减、2 加，带当前 Num） */
    private OnClickAddCloseListenter onClickAddCloseListenter;

    public CartExpandAdapter(Context context, ExpandableListView listView) {
        this.mContext = context;
        this.mListView = listView;
    }

    /**
     * Only swaps the reference; the list view redraws only after the caller calls
     * notifyDataSetChanged.
     */
    public void setList(List<CartInfo.DataBean> list) {
        this.list = list;
    }

    public void setOnItemClick(OnRecyclerItemStoopingCartClickerListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemClickListener(OnViewItemClickListener listener) {
        this.onViewItemClickListener = listener;
    }

    public void setOnClickListenterModel(OnClickListenterModel listener) {
        this.onClickListenterModel = listener;
    }

    public void setOnClickDeleteListenter(OnClickDeleteListenter listener) {
        this.onClickDeleteListenter = listener;
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter listener) {
        this.onClickAddCloseListenter = listener;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads that shop's goods list directly, so each DataBean needs a goods list set before
        // the list is drawn.
        return list.get(groupPosition).getGoodsList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids and hasStableIds returns false, so ids are not kept across
        // changes; a child id is only unique inside its own group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means there is no row to reuse, so one is built and its holder kept
        // in the tag; otherwise the holder comes back from the tag and no views are looked up
        // again.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = holder.create();
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        CartInfo.DataBean bean = list.get(groupPosition);
        holder.text_shopname.setText(bean.getTypeName());
        // The checkbox state comes from the bean on every bind; without this a reused row would
        // show the previous shop's tick.
        holder.check_group.setChecked(bean.ischeck());
        // This is a click listener, not a checked-change one, so the setChecked above never calls
        // out. By the time onClick runs the box has already toggled, so isChecked() is the new
        // state, and the listener must write it back into the bean.
        holder.check_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewItemClickListener.onItemClick(((CheckBox) v).isChecked(), v, groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = holder.create();
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // item is final so the click handlers below can read it; they keep the bean bound here,
        // and getNum() is read from it at click time.
        final CartInfo.DataBean.ItemsBean item = list.get(groupPosition).getGoodsList().get(childPosition);
        holder.check_child.setChecked(item.isIscheck());
        holder.text_title.setText(item.getTitle());
        // Price is text and is shown as given after the yuan sign, e.g. price "12.5" shows as
        // ￥12.5.
        holder.text_price.setText("￥" + item.getPrice());
        // The count shown is goodsNum, while the plus and minus handlers pass num, a separate
        // field.
        holder.text_number.setText(String.valueOf(item.getGoodsNum()));
        // Glide loads the cover into this ImageView; on a reused row the new request takes the
        // place of the earlier one for the same view.
        Glide.with(mContext).load(item.getCoverImg()).into(holder.image_cover);

        holder.check_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenterModel.onItemClick(((CheckBox) v).isChecked(), v, groupPosition, childPosition);
            }
        });
        // Minus calls two listeners in order: first deleteBtn on the quantity listener, then the
        // add/close listener with type 1. Both must be set before a tap, and plus below does the
        // same with addBtn and type 2.
        holder.btn_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.deleteBtn(v, groupPosition, childPosition);
                onClickAddCloseListenter.onItemClick(v, 1, groupPosition, childPosition, item.getNum());
            }
        });
        holder.btn_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.addBtn(v, groupPosition, childPosition);
                onClickAddCloseListenter.onItemClick(v, 2, groupPosition, childPosition, item.getNum());
            }
        });
        holder.text_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDeleteListenter.onItemClick(v, groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on goods rows.
        return true;
    }

    /**
     * Turns a dp size into pixels for this adapter's context through DevicesUtil.dp2px; every size
     * in the row layouts goes through it.
     */
    private int dp(int value) {
        return DevicesUtil.dp2px(mContext, value);
    }

    /**
     * setTextSize(float) takes sp, and the color is a packed ARGB int, e.g. 0xFF333333 is opaque
     * dark grey.
     */
    private TextView newText(float size, int color) {
        TextView tv = new TextView(mContext);
        tv.setTextSize(size);
        tv.setTextColor(color);
        return tv;
    }

    /**
     * 店铺行
     */
    class GroupViewHolder {
        CheckBox check_group;
        TextView text_shopname;

        /**
         * Builds the shop row: 10dp padding on every side, a white background, and the checkbox
         * then the name in one vertically centred horizontal line.
         */
        View create() {
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(10), dp(10), dp(10), dp(10));
            root.setBackgroundColor(Color.WHITE);
            check_group = new CheckBox(mContext);
            // 勾选框不抢焦点，组行仍能响应列表的点击
            check_group.setFocusable(false);
            text_shopname = newText(15, 0xFF333333);
            root.addView(check_group);
            root.addView(text_shopname);
            return root;
        }
    }

    /**
     * 商品行
     */
    class ChildViewHolder {
        CheckBox check_child;
        ImageView image_cover;
        TextView text_title;
        TextView text_price;
        TextView btn_decrease;
        TextView text_number;
        TextView btn_increase;
        TextView text_delete;

        /**
         * Builds the goods row: a checkbox, a 70dp square cropped picture, then an info column
         * that takes the remaining width.
         */
        View create() {
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(dp(10), dp(8), dp(10), dp(8));
            root.setBackgroundColor(Color.WHITE);

            check_child = new CheckBox(mContext);
            // Unfocusable for the same reason as the shop checkbox.
            check_child.setFocusable(false);
            root.addView(check_child);

            image_cover = new ImageView(mContext);
            image_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image_cover, new LinearLayout.LayoutParams(dp(70), dp(70)));

            LinearLayout info = new LinearLayout(mContext);
            info.setOrientation(LinearLayout.VERTICAL);
            info.setPadding(dp(10), 0, 0, 0);
            text_title = newText(14, 0xFF333333);
            text_price = newText(14, 0xFFFF1C47);
            info.addView(text_title);
            info.addView(text_price);

            LinearLayout amount = new LinearLayout(mContext);
            amount.setOrientation(LinearLayout.HORIZONTAL);
            amount.setGravity(Gravity.CENTER_VERTICAL);
            btn_decrease = newText(18, 0xFF333333);
            btn_decrease.setText("-");
            btn_decrease.setGravity(Gravity.CENTER);
            text_number = newText(14, 0xFF333333);
            text_number.setGravity(Gravity.CENTER);
            btn_increase = newText(18, 0xFF333333);
            btn_increase.setText("+");
            btn_increase.setGravity(Gravity.CENTER);
            text_delete = newText(13, 0xFF999999);
            text_delete.setText("删除");
            amount.addView(btn_decrease, new LinearLayout.LayoutParams(dp(30), dp(30)));
            amount.addView(text_number, new LinearLayout.LayoutParams(dp(36), dp(30)));
            amount.addView(btn_increase, new LinearLayout.LayoutParams(dp(30), dp(30)));
            // A zero-width spacer with weight 1 takes the leftover width and pushes the delete
            // text to the right end; after 30+36+30 = 96dp for the counter, the spacer gets
            // whatever the delete text does not use.
            amount.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1));
            amount.addView(text_delete);
            info.addView(amount, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Width 0 with weight 1 gives the info column all the width left after the checkbox
            // and the picture.
            root.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return root;
        }
    }
}

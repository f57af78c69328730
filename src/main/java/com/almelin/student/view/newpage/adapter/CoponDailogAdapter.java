/*
 * Lists coupons in the home page's popup with rows built in code, each showing a bean's amount
 * after the yuan sign and its name. It has no listener and keeps no state beyond the list, so a
 * bind only sets two texts.
 */
package com.almelin.student.view.newpage.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.view.newpage.activity.been.CoponBeen;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹出的优惠券框里的券列表：每行券面金额和券名，只显示不响应点击。
 */
public class CoponDailogAdapter extends RecyclerView.Adapter<CoponDailogAdapter.MViewHolder> {
    /**
     * Any Activity works here; it is used only as the context for building views and converting
     * dp.
     */
    private Activity mContext;
    private List<CoponBeen> lists = new ArrayList<>();

    public CoponDailogAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Only swaps the reference; notify the adapter afterwards for it to redraw.
     */
    public void setLists(List<CoponBeen> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = DevicesUtil.dp2px(mContext, 10);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // Rows fill the width and wrap their height; no background is set, so the popup's own
        // background shows through.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text_price = new TextView(mContext);
        text_price.setTextSize(20);
        text_price.setTextColor(0xFFFF1C47);
        // A 70dp minimum width keeps the names lined up when amounts differ in length, e.g. ￥5 and
        // ￥100.
        text_price.setMinWidth(DevicesUtil.dp2px(mContext, 70));
        TextView text_name = new TextView(mContext);
        text_name.setTextSize(14);
        text_name.setTextColor(0xFF333333);
        root.addView(text_price);
        root.addView(text_name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        MViewHolder holder = new MViewHolder(root);
        holder.text_price = text_price;
        holder.text_name = text_name;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        CoponBeen bean = lists.get(position);
        holder.text_price.setText("￥" + bean.getPrice());
        holder.text_name.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_price;
        TextView text_name;

        MViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Shows a day's orders in rows of three text lines built in code: the order number, the order
 * time, and the amount after a yuan sign. The rows have no click handling. setLists stores the
 * caller's list without notifying, so the caller must refresh the adapter afterwards, and a null
 * list shows no rows.
 */
package com.almelin.student.view.newpage.activity.business.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelin.student.view.newpage.activity.business.bean.FinanceOrderBean;
import com.almelin.student.view.newpage.utils.DevicesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 财务对账弹框里的当日订单明细：每行订单号、下单时间和金额，只显示不响应点击。
 */
public class FinanceDailogAdapter extends RecyclerView.Adapter<FinanceDailogAdapter.MViewHolder> {
    private Activity mContext;
    private List<FinanceOrderBean> lists = new ArrayList<>();

    public FinanceDailogAdapter(Activity context) {
        this.mContext = context;
    }

    public void setLists(List<FinanceOrderBean> lists) {
        this.lists = lists;
    }

    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 10 dp is converted to pixels and used on all four sides of each row.
        int pad = DevicesUtil.dp2px(mContext, 10);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        // Each row is full width, and its height fits the three lines.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text_orderNo = new TextView(mContext);
        text_orderNo.setTextSize(14);
        text_orderNo.setTextColor(0xFF333333);
        TextView text_time = new TextView(mContext);
        text_time.setTextSize(12);
        text_time.setTextColor(0xFF999999);
        TextView text_amount = new TextView(mContext);
        text_amount.setTextSize(14);
        text_amount.setTextColor(0xFFFF1C47);
        root.addView(text_orderNo);
        root.addView(text_time);
        root.addView(text_amount);
        MViewHolder holder = new MViewHolder(root);
        holder.text_orderNo = text_orderNo;
        holder.text_time = text_time;
        holder.text_amount = text_amount;
        return holder;
    }

    @Override
    public void onBindViewHolder(MViewHolder holder, int position) {
        FinanceOrderBean bean = lists.get(position);
        // Values are concatenated as they are, so a null field appears as the text "null" after
        // its label; for example a missing amount shows "金额：￥null".
        holder.text_orderNo.setText("订单号：" + bean.getOrderNo());
        holder.text_time.setText("下单时间：" + bean.getOrderCreateTime());
        holder.text_amount.setText("金额：￥" + bean.getOrderAmount());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of an exception.
        return lists == null ? 0 : lists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView text_orderNo;
        TextView text_time;
        TextView text_amount;

        MViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Shows one wallet payment record per row: year, time, amount with a ¥ sign, and the record's
 * description as its type. It uses the same row layout as the expense list but does not map
 * channel codes.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WalletListBean;

/**
 * 分币支付记录页面适配器
 */

public class FenBiPayAdapter extends OmnipotenceAdapter<WalletListBean> {

    public FenBiPayAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_fen_bi;
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type; 0 must stay below the count of 1 that getViewTypeCount returns.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void showData(ViewHolder holder, WalletListBean data, final int position) {
        TextView tvRechargeTime = (TextView) holder.getView(R.id.tvRechargeTime);
        TextView tvRechargeAmount = (TextView) holder.getView(R.id.tvRechargeAmount);
        TextView tvRechargeType = (TextView) holder.getView(R.id.tvRechargeType);
        TextView tvRechargeYear = (TextView) holder.getView(R.id.tvRechargeYear);
        tvRechargeYear.setText(data.getOrderYearh());
        tvRechargeTime.setText(data.getOrderTimes());
        tvRechargeAmount.setText("¥" + data.getOrderAmount());
        tvRechargeType.setText(data.getOrderDes());
    }
}

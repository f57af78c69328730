/*
 * Shows one wallet record per row: year, time, amount with a ¥ sign, and a payment-type label.
 * Every row uses the same layout, so there is one view type and getItemViewType always returns 0.
 * The label comes from a small table of channel codes, with the record's own description as the
 * fallback.
 */
package com.almelin.student.other.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.almelin.student.R;
import com.almelin.student.bean.WalletListBean;

/**
 * 分币消费记录页面适配器
 */

public class FenBiExpenseAdapter extends OmnipotenceAdapter<WalletListBean> {

    public FenBiExpenseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_fen_bi;
    }

    @Override
    public int getItemViewType(int position) {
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
        String rechargeType = null;

        // Channel codes are compared ignoring case, and 1012, 1010 and 1021 each map to their own
        // fixed label. Any other code, including null, leaves rechargeType null, so the record's
        // description is shown instead.
        if("1012".equalsIgnoreCase(data.getOrderChannelCode())){
            rechargeType = "微信";
        } else if("1010".equalsIgnoreCase(data.getOrderChannelCode())){
            rechargeType = "银行卡";
        } else if("1021".equalsIgnoreCase(data.getOrderChannelCode())){
            rechargeType = "支付宝";
        }

        tvRechargeType.setText(TextUtils.isEmpty(rechargeType) ? data.getOrderDes() : rechargeType);
    }
}

/*
 * Builds a row of three TextViews in code: a minus cell, the amount text and a plus cell. Clicks
 * on minus or plus change the amount by one, kept between 1 and the storage limit, and redraw the
 * text. setGoods_storage lowers the amount when the new limit is below it.
 */
package com.almelin.student.view.newpage.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品数量加减控件："-"、数量、"+" 三格，数量在 1 到库存（setGoods_storage）之间
 */
public class ShoopringAmountView extends LinearLayout implements View.OnClickListener {

    /** 当前数量 */
    private int amount = 1;
    /** 库存，数量上限 */
    private int goods_storage = 1;

    private TextView btnDecrease;
    private TextView etAmount;
    private TextView btnIncrease;

    public ShoopringAmountView(Context context) {
        this(context, null);
    }

    public ShoopringAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The buttons are 28 dp squares, and the middle cell is one and a half times as wide, or
        // 42 dp.
        int size = DevicesUtil.dp2px(context, 28);
        btnDecrease = newCell(context, "-");
        etAmount = newCell(context, String.valueOf(amount));
        btnIncrease = newCell(context, "+");
        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams(size * 3 / 2, size));
        addView(btnIncrease, new LayoutParams(size, size));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
    }

    private TextView newCell(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        return tv;
    }

    /**
     * 设置库存；当前数量超过库存时收回到库存
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // For example, amount 5 with storage set to 3 becomes 3. A storage of 0 sets the amount to
        // 0, and after that neither button changes it.
        if (amount > goods_storage) {
            amount = goods_storage;
            etAmount.setText(String.valueOf(amount));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            // Minus stops at 1 and plus stops at the storage limit; a click at a limit still
            // rewrites the same text.
            if (amount > 1) {
                amount--;
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                amount++;
            }
        }
        etAmount.setText(String.valueOf(amount));
    }
}

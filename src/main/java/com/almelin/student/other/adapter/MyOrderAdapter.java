/*
 * Reuses the comment adapter unchanged: one TextView row per order string.
 */
package com.almelin.student.other.adapter;

import android.content.Context;

/**
 * 我的订单列表适配器：和评论列表一样，每行显示一条文字。
 */
public class MyOrderAdapter extends ConmentAdapter {

    public MyOrderAdapter(Context context) {
        super(context);
    }
}

/*
 * Thin subclass of DividerItemDecoration that adds no behaviour; orientation is passed straight
 * through.
 */
package com.almelin.student.other.adapter.order;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线：orientation 为 LinearLayoutManager.VERTICAL(1) 时在行与行之间画横线，
 * HORIZONTAL(0) 时画竖线；线条取主题的 listDivider。
 */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}

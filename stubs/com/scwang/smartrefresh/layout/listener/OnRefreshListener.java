// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): called on a pull-down refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新监听。
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}

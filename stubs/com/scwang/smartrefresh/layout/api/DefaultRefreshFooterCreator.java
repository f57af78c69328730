// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): makes the footer of a layout that names none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认尾部的构建器，见 SmartRefreshLayout.setDefaultRefreshFooterCreator。
 */
public interface DefaultRefreshFooterCreator {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}

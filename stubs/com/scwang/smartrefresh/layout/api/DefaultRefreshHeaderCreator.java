// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): makes the header of a layout that names none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * 全局默认头部的构建器，见 SmartRefreshLayout.setDefaultRefreshHeaderCreator。
 */
public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}

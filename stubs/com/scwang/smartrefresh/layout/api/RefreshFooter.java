// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a load-more footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 加载尾部：SmartRefreshLayout 加载更多时（或没有更多数据时）显示的视图。
 */
public interface RefreshFooter {

    View getView();

    /** 第一个颜色是背景色，第二个是文字颜色 */
    void setPrimaryColors(int... colors);

    /** true：显示“没有更多数据了” */
    void setNoMoreData(boolean noMoreData);
}

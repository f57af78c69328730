// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a refresh header view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * 刷新头部：SmartRefreshLayout 刷新时显示的视图。
 */
public interface RefreshHeader {

    View getView();

    /** 第一个颜色是背景色，第二个是文字颜色 */
    void setPrimaryColors(int... colors);
}

// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): the layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局：监听器拿到它来结束刷新、结束加载、标记没有更多数据。
 */
public interface RefreshLayout {

    /** 延迟 delayed 毫秒后结束刷新，收起头部 */
    void finishRefresh(int delayed);

    /** 延迟 delayed 毫秒后结束加载，收起尾部 */
    void finishLoadMore(int delayed);

    /** true：尾部显示“没有更多数据了”，上拉不再加载 */
    void setNoMoreData(boolean noMoreData);

    /** 主题颜色资源：第一个是背景色，第二个是文字颜色 */
    void setPrimaryColorsId(int... primaryColorId);
}

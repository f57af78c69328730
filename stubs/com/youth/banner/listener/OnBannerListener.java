// Stand-in for Banner (com.youth.banner): the banner page click listener.
package com.youth.banner.listener;

/**
 * 轮播图点击监听，position 是被点的页。
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}

package com.almelin.student.view.newpage.been;

/**
 * 首页/收藏页的店铺图标项
 */
public class IconBeen {
}

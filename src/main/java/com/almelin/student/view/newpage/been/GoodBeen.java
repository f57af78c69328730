package com.almelin.student.view.newpage.been;

/**
 * 店铺推荐商品列表的一项
 */
public class GoodBeen {
}

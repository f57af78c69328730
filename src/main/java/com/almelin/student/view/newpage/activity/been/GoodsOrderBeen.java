package com.almelin.student.view.newpage.activity.been;

/**
 * 商城订单中的一件商品
 */
public class GoodsOrderBeen {
}

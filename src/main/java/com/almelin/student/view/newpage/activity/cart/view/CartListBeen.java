/*
 * Data holder for a cart response that only stores and returns the list of goods entries it is
 * given.
 */
package com.almelin.student.view.newpage.activity.cart.view;

import java.util.List;

public class CartListBeen {
    private List<GoodslistBeen> goods_list;

    public List<GoodslistBeen> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodslistBeen> goods_list) {
        this.goods_list = goods_list;
    }
}

/*
 * Wraps one list of GoodsListBeen items so the cart can be passed as a single object; the getter
 * returns the same list reference that was set.
 */
package com.almelin.student.view.newpage.activity.been;

import java.util.List;

/**
 *  购物车传值所封装的实体类
 */
public class CartIntentBeen {
    private List<GoodsListBeen> goodsbeen;

    public List<GoodsListBeen> getGoodsbeen() {
        return goodsbeen;
    }

    public void setGoodsbeen(List<GoodsListBeen> goodsbeen) {
        this.goodsbeen = goodsbeen;
    }
}

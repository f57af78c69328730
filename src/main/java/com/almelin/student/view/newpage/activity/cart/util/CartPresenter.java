/*
 * Loads the cart for the cart page: it shows a wait dialog, asks HomeCoursePresenter for the cart,
 * decodes each good's fields with 3DES and hands one flat CartListBeen to the view's setMyCart.
 * Success and failure both close the dialog, and a failure only shows the message as a toast.
 */
package com.almelin.student.view.newpage.activity.cart.util;

import android.content.Context;

import com.almelin.student.other.sdk.okgo.DataListResponseCallback;
import com.almelin.student.presenter.HomeCoursePresenter;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.view.newpage.activity.been.CartListBeenTwo;
import com.almelin.student.view.newpage.activity.been.CartShoopingBeen;
import com.almelin.student.view.newpage.activity.cart.view.CartListBeen;
import com.almelin.student.view.newpage.activity.cart.view.CartView;
import com.almelin.student.view.newpage.activity.cart.view.GoodslistBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面的数据层：取我的购物车（各店的商品，字段 3DES 加密），解密后合成一个
 * CartListBeen 交给页面的 setMyCart。
 */
public class CartPresenter {

    private Context mContext;
    private CartView.LiveDestailsView mView;
    private HomeCoursePresenter homeCoursePresenter;

    public CartPresenter(Context context, CartView.LiveDestailsView view) {
        this.mContext = context;
        this.mView = view;
        this.homeCoursePresenter = new HomeCoursePresenter();
    }

    /**
     * 获取购物车列表
     */
    public void getCartList() {
        mView.showWaitDialog("加载中...");
        // Both reply paths first close the dialog opened above.
        homeCoursePresenter.cartList(new DataListResponseCallback<CartListBeenTwo>() {
            @Override
            public void onResponseSuccess(List<CartListBeenTwo> shops) {
                mView.dismissWaitDialog();
                List<GoodslistBeen> goods = new ArrayList<>();
                // Flattens all shops into one list in shop order and drops the shop grouping; e.g.
                // shops with 2 and 3 goods give 5 entries, with the second shop's first good at
                // index 2.
                for (int i = 0; i < shops.size(); i++) {
                    List<CartShoopingBeen> list = shops.get(i).getGoodsList();
                    for (int j = 0; j < list.size(); j++) {
                        GoodslistBeen been = new GoodslistBeen();
                        // Each field is decoded before parsing. The id and the count must decode
                        // to whole numbers and the price to a decimal, otherwise the parse throws
                        // inside the callback and setMyCart is not reached.
                        been.setGoods_id(Integer.parseInt(TripesDesUtils.decode3Des(list.get(j).getGoodId())));
                        been.setBuy_num(Integer.parseInt(TripesDesUtils.decode3Des(list.get(j).getGoodNum())));
                        been.setPrice(Double.parseDouble(TripesDesUtils.decode3Des(list.get(j).getGoodPriceLs())));
                        been.setName(TripesDesUtils.decode3Des(list.get(j).getGoodName()));
                        been.setSize_image(TripesDesUtils.decode3Des(list.get(j).getGoodImg()));
                        goods.add(been);
                    }
                }
                // cart_id and goods_size_id are not filled, so every entry keeps 0 and null there.
                CartListBeen cartListBeen = new CartListBeen();
                cartListBeen.setGoods_list(goods);
                mView.setMyCart(cartListBeen);
            }

            @Override
            public void onResponseFail(String message) {
                mView.dismissWaitDialog();
                mView.toast(message);
            }
        });
    }
}

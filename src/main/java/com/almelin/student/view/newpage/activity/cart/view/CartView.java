/*
 * Holds the cart screen's view contract, which adds callbacks for filling and editing the cart to
 * the base view.
 */
package com.almelin.student.view.newpage.activity.cart.view;

import com.almelin.student.view.newpage.base.IBaseView;

public interface CartView {
    interface LiveDestailsView extends IBaseView {

        void setMyCart(CartListBeen cartListBeen);

        void setEditCart();
    }
}

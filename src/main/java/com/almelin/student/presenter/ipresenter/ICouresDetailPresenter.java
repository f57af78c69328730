package com.almelin.student.presenter.ipresenter;

/**
 * Loads course detail for one order id; because the call is void, results must come back another
 * way.
 */
public interface ICouresDetailPresenter {

    void getMCouresDetail(String orderId);
}

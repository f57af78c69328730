package com.almelin.student.view.newpage.activity.cart.util;

/**
 * 购物车的全局计数
 */
public class Config {

    /** 购物车里累计加载到的商品件数 */
    public static int cartnumber = 0;
}

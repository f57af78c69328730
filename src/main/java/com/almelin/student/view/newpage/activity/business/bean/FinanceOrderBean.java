package com.almelin.student.view.newpage.activity.business.bean;

/**
 * 一天结算中的一笔订单
 */
public class FinanceOrderBean {
}

package com.almelin.student.bean;

/**
 * 优惠券领取状态
 */
public class PreferenceStatusBean {
}

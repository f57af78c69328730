package com.almelin.student.bean;

/**
 * 首页已购课程
 */
public class PayListBean {
}

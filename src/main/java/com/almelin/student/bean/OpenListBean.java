package com.almelin.student.bean;

/**
 * 首页动态列表的一项
 */
public class OpenListBean {
}

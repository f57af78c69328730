package com.almelin.student.bean;

/**
 * 区号列表的一项
 */
public class AreaCodeBean {
}

package com.almelin.student.view.newpage.agricu.bean;

/**
 * 同城信息详情
 */
public class NongYeDetailsBean {
}

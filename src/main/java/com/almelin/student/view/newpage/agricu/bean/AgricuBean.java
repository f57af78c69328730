package com.almelin.student.view.newpage.agricu.bean;

/**
 * 同城信息的分类
 */
public class AgricuBean {
}

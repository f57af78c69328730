package com.almelin.student.bean;

/**
 * 作业题目列表的一项
 */
public class HomeWorkItemBean {
}

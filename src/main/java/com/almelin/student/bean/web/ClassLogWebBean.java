package com.almelin.student.bean.web;

/**
 * 课堂日志（web 传来的数据）
 */
public class ClassLogWebBean {
}

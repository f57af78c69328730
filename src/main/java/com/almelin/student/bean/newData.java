package com.almelin.student.bean;

/**
 * 近期课程列表的一项
 */
public class newData {
}

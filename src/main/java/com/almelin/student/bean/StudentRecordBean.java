package com.almelin.student.bean;

/**
 * 我的学习记录数据
 */
public class StudentRecordBean {
}

package com.almelin.student.bean;

/**
 * 考级信息
 */
public class Grading {
}

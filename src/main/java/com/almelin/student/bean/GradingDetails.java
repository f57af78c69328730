package com.almelin.student.bean;

/**
 * 考级详情
 */
public class GradingDetails {
}

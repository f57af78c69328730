package com.almelin.student.bean;

/**
 * 取消课程的状态/确认结果
 */
public class DoClassCancelBean {
}

package com.almelin.student.bean;

/**
 * 课程详情中的一道四选一题
 */
public class newFourChoiceQuestion {
}

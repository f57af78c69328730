package com.almelin.student.bean;

/**
 * 课程加入班级的结果
 */
public class UccessAddClass {
}

package com.almelin.student.other.widget.dialog;

/**
 * 题目弹框
 *
 */

public class SubjectDialog {
}

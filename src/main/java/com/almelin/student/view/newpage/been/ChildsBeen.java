package com.almelin.student.view.newpage.been;

/**
 * 首页分类的子项
 */
public class ChildsBeen {
}

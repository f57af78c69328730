package com.almelin.student.bean;

/**
 * 课件详情的乐谱列表数据
 */
public class ScoreListBean {
}

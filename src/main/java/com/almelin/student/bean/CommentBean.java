package com.almelin.student.bean;

/**
 * 评论列表的一条评论
 */
public class CommentBean {
}

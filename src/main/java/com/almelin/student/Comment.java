package com.almelin.student;

/**
 * Public fields; stars is boxed, so it may be null.
 */
public class Comment {
    public Integer stars;//分数
    public String content;//评语
    public String userIcon;//用户头像路径
    public String userDes ;//用户评论信息
}

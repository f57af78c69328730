package com.almelin.student.bean;

/**
 * 课件列表 data（新接口），与 MusicBookListBean 同一结构
 */
public class NewMusicBookListBean extends MusicBookListBean {
}

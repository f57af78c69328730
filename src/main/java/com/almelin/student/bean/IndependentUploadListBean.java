package com.almelin.student.bean;

/**
 * 自主上传列表数据
 */
public class IndependentUploadListBean {
}

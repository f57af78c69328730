package com.almelin.student.bean;

/**
 * 选择照片时传递的一张照片
 */
public class ChoosePhotoBean {
}

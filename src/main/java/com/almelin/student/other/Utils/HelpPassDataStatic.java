/*
 * Holds two static photo lists that screens assign and read directly to hand images to each other.
 */
package com.almelin.student.other.Utils;

import com.almelin.student.bean.ChoosePhotoBean;

import java.util.ArrayList;

/**
 * 在界面之间共享图片列表的静态数据
 */

public class HelpPassDataStatic {

    public static ArrayList<ChoosePhotoBean> imgList;

    public static ArrayList<ChoosePhotoBean> arrayList;
}

package com.almelin.student.view.iview;

import com.almelin.student.bean.ClassMusicBookBean;
import com.almelin.student.bean.CourseRemarkBean;

/**
 * 课次乐谱界面接口封装
 */
public interface IMusicBookView {


    /**
     * 展示课次乐谱详细
     *
     * @param bookInfo 乐谱数据
     */
    void showMusicBook(ClassMusicBookBean bookInfo);

    /**
     * 展示老师点评
     *
     * @param remarkInfo 老师点评详细数据列表
     */
    void showCourseRemark(CourseRemarkBean remarkInfo);

    /**
     * 加载课次乐谱数据失败
     */
    void showLoadMusicBookFail(String msg);

    /**
     * 展示老师点评失败
     * @param msg
     */
    void showLoadRemarkFail(String msg);
}

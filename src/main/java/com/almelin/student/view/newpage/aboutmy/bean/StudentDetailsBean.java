/*
 * Holds feedback image addresses; setImgs stores the given list reference itself, and getImgs
 * hands that same list back.
 */
package com.almelin.student.view.newpage.aboutmy.bean;

import java.util.List;

/**
 * 学生作业反馈详情：反馈图片地址
 */
public class StudentDetailsBean {
    private List<String> imgs;  // 图片地址

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}

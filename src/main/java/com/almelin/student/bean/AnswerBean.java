/*
 * Carries one question for the answer page as plain strings, plus one derived view. getOptionList
 * turns the encrypted option text into OptionBean objects: it first decrypts the text with
 * TripesDesUtils.decode3Des, then parses the result as a JSON array with fastjson. All other
 * accessors store and return values unchanged.
 */
package com.almelin.student.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.almelin.student.test.des.TripesDesUtils;

import java.util.List;

/**
 * 答题页的题目：题型、题干、难度、图片、选项、答案、解析和上次的错误答案。
 * option 与接口一致，是 3DES 加密后的选项 JSON 数组，getOptionList 解密后解析。
 */
public class AnswerBean {
    private String id;  // 题目编号
    private String type;  // 题型 1 选择 2 填空
    private String text;  // 题干
    private String diff;  // 难度星级
    private String image;  // 题目图片
    /**
     * Kept in encrypted form; getOption returns this ciphertext, and only getOptionList decrypts
     * it.
     */
    private String option;  // 选项（3DES 加密的 JSON 数组）
    private String answer;  // 正确答案
    private String analysis;  // 解析
    private String mistakeAnswer;  // 上次的错误答案

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getMistakeAnswer() {
        return mistakeAnswer;
    }

    public void setMistakeAnswer(String mistakeAnswer) {
        this.mistakeAnswer = mistakeAnswer;
    }

    /**
     * 选项内容经 3DES 加密，解密后按 JSON 数组解析；没有选项时为 null
     */
    public List<OptionBean> getOptionList() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case returns
        // null rather than an empty list; callers must check for null.
        if (TextUtils.isEmpty(option)) {
            return null;
        }
        // Decryption and parsing run again on every call, with no caching, so a caller that loops
        // over options should keep the returned list.
        return JSON.parseArray(TripesDesUtils.decode3Des(option), OptionBean.class);
    }
}

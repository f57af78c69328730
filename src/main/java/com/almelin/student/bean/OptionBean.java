/*
 * Element type that AnswerBean.getOptionList builds from the decrypted JSON array, one instance
 * per option.
 */
package com.almelin.student.bean;

/**
 * 题目的一个选项：选项键与内容
 */
public class OptionBean {
    private String key;  // 选项键
    private String value;  // 选项内容

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

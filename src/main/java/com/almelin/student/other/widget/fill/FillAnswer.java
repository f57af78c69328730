/*
 * Holds one blank's entered answer, whether it is correct, and its position index. The no-argument
 * constructor leaves them null, false and 0.
 */
package com.almelin.student.other.widget.fill;

/**
 * description: 填空答案类
 */
public class FillAnswer {

    public String fillAnswer;// 填空答案
    public boolean isCorrect;// 该填空题是否正确
    public int position;// 在此label中的填空模块索引位置

    public FillAnswer() {
    }

    public FillAnswer(String fillAnswer, boolean isCorrect, int position) {
        this.fillAnswer = fillAnswer;
        this.isCorrect = isCorrect;
        this.position = position;
    }
}

/*
 * Holds one segment of a fill-in-the-blank text: its content, whether it is a blank, its color and
 * answer status. It also keeps a map from character position to EditPostInfo bounds. getStartPos
 * finds the earliest mapped position, and the nested enum converts statuses to and from the ints 0
 * to 2.
 */
package com.almelin.student.other.widget.fill;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * description: 可操控文本类，包含文本内容、是否为填空、文本颜色、填空状态及填空位置信息
 */
public class AText {
    public String text;// 文本字符内容
    public boolean isFill;// 是否为填空
    public int textColor = Color.GRAY;// 文本颜色
    /**
     * Starts as NOTHING until an answer is judged.
     */
    public FillAnswerStatus status = FillAnswerStatus.NOTHING;// 当前文本的状态
    /**
     * 填空位置信息，key为字符位置
     */
    public Map<Integer, EditPostInfo> editPostInfoMap = new HashMap<>();

    public AText(String text) {
        this.text = text;
    }

    public AText(String text, boolean isFill) {
        this.text = text;
        this.isFill = isFill;
    }

    /**
     * Returns -1 for an empty map, otherwise the smallest key. For example, keys 7, 3 and 5 give
     * 3.
     */
    public int getStartPos() {// 找到最小的startPos（因为填空是一个坐标集合）
        if (editPostInfoMap.isEmpty())
            return -1;

        int startPos = Integer.MAX_VALUE;
        Iterator<Map.Entry<Integer, EditPostInfo>> iterator = editPostInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            int key = iterator.next().getKey();
            if (startPos > key)
                startPos = key;
        }
        return startPos;
    }

    public enum FillAnswerStatus {// 填空的状态分为：未填空、正确答案、错误答案
        NOTHING(0),
        CORRECT(1),
        WRONG(2);
        private int mValue;
        public final static int NOTHING_VALUE = 0;
        public final static int CORRECT_VALUE = 1;
        public final static int WRONG_VALUE = 2;

        FillAnswerStatus(int value) {
            mValue = value;
        }

        /**
         * Overloads the enum's valueOf(String). Any int other than 0, 1 or 2 returns null rather
         * than throwing.
         */
        public static FillAnswerStatus valueOf(int value) {
            switch (value) {
                case CORRECT_VALUE:
                    return CORRECT;
                case NOTHING_VALUE:
                    return NOTHING;
                case WRONG_VALUE:
                    return WRONG;
                default:
                    return null;
            }
        }

        public int getValue() {
            return mValue;
        }
    }
}

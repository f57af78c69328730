/*
 * Describes one point of a whiteboard stroke as a step code (down, move or up) plus x and y. Each
 * make call overwrites the fields of this same instance and returns it, so values from an earlier
 * call are replaced by the next one.
 */
package com.almelin.student.other.sdk.netease;

/**
 * 白板笔画中的一个点：动作（开始/移动/结束）与按画板宽高归一化后的坐标
 */
public class Transaction {
    private static final byte STEP_START = 1;  // 落笔
    private static final byte STEP_MOVE = 2;  // 移动
    private static final byte STEP_END = 3;  // 抬笔

    private byte step;
    private float x;
    private float y;

    public Transaction makeStartTransaction(float x, float y) {
        return make(STEP_START, x, y);
    }

    public Transaction makeMoveTransaction(float x, float y) {
        return make(STEP_MOVE, x, y);
    }

    public Transaction makeEndTransaction(float x, float y) {
        return make(STEP_END, x, y);
    }

    private Transaction make(byte step, float x, float y) {
        this.step = step;
        this.x = x;
        this.y = y;
        return this;
    }

    public byte getStep() {
        return step;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

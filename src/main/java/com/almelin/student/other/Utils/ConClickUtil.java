/*
 * Reports a click as too fast when it comes under 500 ms after the last accepted click; only
 * accepted clicks reset the timer.
 */
package com.almelin.student.other.Utils;

/**
 * 是否是重复点击的
 */

public class ConClickUtil {

    private static long lastClickTime;
    private static final int INTERVAL = 500;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) < INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}

/*
 * Wraps one CountDownTimer that counts whole seconds with a one-second interval, sends the seconds
 * left to a tick listener and calls a finish listener at the end. When isHandleEvent is true, the
 * view is disabled while the timer runs and enabled again on finish or cancel. The timer is built
 * once, so calling startCountDown again restarts the same full duration.
 */
package com.almelin.student.other.Utils;

import android.os.CountDownTimer;
import android.view.View;

/**
 * 倒计时
 */

public class CountDownTimerUtil {
    private TimerCount timerCount;
    private View view;
    private boolean isHandleEvent = true;//传入方法的时候是否需要View去处理事件
    private OnCountDownTick onCountDownTick;
    private OnCountDownFinish onCountDownFinish;

    public CountDownTimerUtil(View view, int tick) {
        this.view = view;
        // The tick count is in seconds and is turned into milliseconds, e.g. 60 gives a 60000 ms
        // timer ticking every 1000 ms.
        timerCount = new TimerCount(tick * 1000, 1 *1000);
    }

    private class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (isHandleEvent) {
                view.setClickable(true);
            }
            if (null != onCountDownFinish) {
                onCountDownFinish.finish();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != onCountDownTick) {
                // Seconds left are truncated, e.g. 59400 ms remaining is reported as 59.
                onCountDownTick.tick((int) (millisUntilFinished / 1000));
            }
        }
    }

    public boolean isHandleEvent() {
        return isHandleEvent;
    }

    /**
     * 必须在startCountDown和cancelCountDown之前调用。当isHandleEvent为true时，会让View不可点击。所以同步设定让View重新可以
     * 点击。
     */
    public void setHandleEvent(boolean handleEvent) {
        isHandleEvent = handleEvent;
    }

    public void startCountDown() {
        if (null != timerCount) {
            timerCount.start();
        }
        // The view is disabled after the timer starts and enabled again only through onFinish or
        // cancelCountDown.
        if (isHandleEvent) {
            view.setClickable(false);
        }
    }

    public void cancelCountDown() {
        if (null != timerCount) {
            timerCount.cancel();
        }
        if (isHandleEvent) {
            view.setClickable(true);
        }
    }

    public void setOnCountDownTick(OnCountDownTick onCountDownTick) {
        this.onCountDownTick = onCountDownTick;
    }

    public void setOnCountDownFinish(OnCountDownFinish onCountDownFinish) {
        this.onCountDownFinish = onCountDownFinish;
    }

    public interface OnCountDownTick {
        void tick(int secondUntilFinished);
    }

    public interface OnCountDownFinish {
        void finish();
    }
}

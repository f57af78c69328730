/*
 * A CountDownTimer subclass that forwards each tick, and the final finish, to optional listeners
 * set after construction. Callers create it with a total length and an interval, register
 * listeners, then call the inherited start; the inherited cancel stops further callbacks.
 * Callbacks run on the thread whose Looper created the timer.
 */
package com.almelin.student.view.newpage.utils;

import android.os.CountDownTimer;

/**
 * 轮询用的倒计时：每隔 countDownInterval 毫秒回调一次进度，总时长到了回调结束
 */
public class PeterTimeCountRefresh extends CountDownTimer {

    private OnTimerProgressListener onTimerProgressListener;
    private OnTimerFinishListener onTimerFinishListener;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 每次回调的间隔（毫秒）
     */
    public PeterTimeCountRefresh(long millisInFuture, int countDownInterval) {
        // The int interval widens to long; for example, 60000 total with 5000 interval ticks about
        // every 5 seconds, each time passing the remaining milliseconds.
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A missing listener makes that callback do nothing, and a listener set while the timer
        // runs takes effect from the next tick.
        if (onTimerProgressListener != null) {
            onTimerProgressListener.onTimerProgress(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (onTimerFinishListener != null) {
            onTimerFinishListener.onTimerFinish();
        }
    }

    public void setOnTimerProgressListener(OnTimerProgressListener listener) {
        this.onTimerProgressListener = listener;
    }

    public void setOnTimerFinishListener(OnTimerFinishListener listener) {
        this.onTimerFinishListener = listener;
    }

    public interface OnTimerProgressListener {
        void onTimerProgress(long ms);
    }

    public interface OnTimerFinishListener {
        void onTimerFinish();
    }
}

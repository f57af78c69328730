/*
 * Counts seconds on a Handler. The constructor schedules a runnable that first fires after 10 ms
 * and then reposts itself every second; each run adds one while not paused and reports the count
 * through TimeInterface. Counting starts paused, so the count stays at zero until setPause(false)
 * is called. onDestroy removes the pending runnable to end the loop.
 */
package com.almelin.student.other.Utils;

import android.os.Handler;

public class AppBaseTimeHandler {
    private Handler handler = new Handler();
    private MyRunnable myRunnable;
    private boolean isPause = true;
    private TimeInterface timeInterface;
    private int startTime = 0;

    public AppBaseTimeHandler(TimeInterface timeInterface) {
        this.timeInterface = timeInterface;
        start();
    }

    public void start() {
        myRunnable = new MyRunnable();
        handler.postDelayed(myRunnable, 10);
    }

    public void setPause(boolean pause) {
        isPause = pause;
        // Any change of the pause flag, resuming included, restarts the count at zero.
        startTime = 0;
    }

    public void onDestroy() {
        if(handler!=null) {
            handler.removeCallbacks(myRunnable);
        }
    }

    class MyRunnable implements Runnable {
        @Override
        public void run() {
            if (isPause == false) {
                startTime++;
            }
            timeInterface.showTime(startTime);
            handler.postDelayed(myRunnable, 1000);
        }
    }

    public interface TimeInterface {
        void showTime(int time);
    }
}

/*
 * Keeps two second counters on a Handler: course time, seeded from the constructor's oldTime, and
 * wait time. Each advances once a second only while its own pause flag is false, and both start
 * paused. The runnable first fires one second after construction and reposts itself every second.
 * It reports only the course time through TimeInterface, so wait time must be read through its
 * getter. onDestroy removes the pending runnable to stop the loop.
 */
package com.almelin.student.other.Utils;

import android.os.Handler;

public class AppTimeHandler {
    private Handler handler = new Handler();
    private MyRunnable myRunnable;
    private int courseTime = 0;
    private boolean isPause = true;
    private TimeInterface timeInterface;
    private int waitTime = 0;
    private boolean isWaitPause = true;

    public int getWaitTime() {
        return waitTime;
    }

    public int getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(int courseTime) {
        this.courseTime = courseTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public AppTimeHandler(TimeInterface timeInterface, int oldTime) {
        this.timeInterface = timeInterface;
        this.courseTime = oldTime;
        start();
    }

    public void start() {
        myRunnable = new MyRunnable();
        handler.postDelayed(myRunnable, 1000);
    }

    public void setPause(boolean pause) {
        // Unlike AppBaseTimeHandler, pausing here keeps the count rather than resetting it.
        isPause = pause;
    }

    public void setWaitPause(boolean waitPause) {
        isWaitPause = waitPause;
    }

    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(myRunnable);
        }
    }

    class MyRunnable implements Runnable {
        @Override
        public void run() {
            if (isPause == false) {
                courseTime++;
            }
            if (isWaitPause == false) {
                waitTime++;
            }
            timeInterface.showTime(courseTime);
            handler.postDelayed(myRunnable, 1000);
        }
    }

    public interface TimeInterface {
        void showTime(int time);
    }
}

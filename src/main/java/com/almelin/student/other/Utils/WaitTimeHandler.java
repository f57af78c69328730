/*
 * Runs a one-second tick on a Handler that reposts itself until onDestroy removes it. Each tick
 * adds one to the counter only when not paused and canCountDown is true, resets it to 0 while
 * paused, then passes the value to TimeInterface.showTime. It starts paused, so it reports 0 until
 * setPause(false) and setCanCountDown(true) are called.
 */
package com.almelin.student.other.Utils;

import android.os.Handler;
import android.util.Log;

public class WaitTimeHandler {

	private Handler handler;
	private MyRunnable myRunnable;
	private int time = 0;
	// 是否暂停计时
	private boolean isPause = true;
	private TimeInterface timeInterface;
	private boolean canCountDown = false;

	public boolean isCanCountDown() {
		return canCountDown;
	}

	public void setCanCountDown(boolean canCountDown) {
		this.canCountDown = canCountDown;
	}

	/**
	 * Ticking starts right away; new Handler() binds to the calling thread's Looper, so this must
	 * be built on a looper thread such as the main thread.
	 */
	public WaitTimeHandler(TimeInterface timeInterface, int time) {
		this.handler = new Handler();
		this.timeInterface = timeInterface;
		this.time = time;
		this.start();
	}

	public void start() {
		myRunnable = new MyRunnable();
		handler.postDelayed(myRunnable, 1000);
	}

	public void setPause(boolean isPause) {
		Log.i("setPause", "可否倒计时" + isPause);
		this.isPause = isPause;
	}

	public void onDestroy() {
		if (handler!=null)handler.removeCallbacks(myRunnable);
	}

	class MyRunnable implements Runnable {

		@Override
		public void run() {
			if (!isPause) {
				if (canCountDown) {
					time++;
				}
			} else if (isPause) {
				time = 0;
			}
			// The callback fires every second even while paused, and then shows 0.
			timeInterface.showTime(time);
			handler.postDelayed(myRunnable, 1000);
		}

	}

	public interface TimeInterface {
		void showTime(int time);
	}

}

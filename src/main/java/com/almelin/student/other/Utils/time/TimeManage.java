/*
 * Self-rescheduling one-second ticker built on a Handler. startTime posts the first message, and
 * each message calls every registered SubscribeTimeManage listener and posts the next one. The
 * loop ends when a tick finds no listeners.
 */
package com.almelin.student.other.Utils.time;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * des：外接定时器
 */
public class TimeManage {

    private boolean isRuning = false;//是否启动
    private final long DELAY = 1000; //1秒钟间隔
    private long stratTime; //记录执行开始时间
    private long endTime; //记录执行结束时间

    public TimeManage() {

    }

    public static TimeManage getInstance() {
        return TimeManage.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final TimeManage instance = new TimeManage();
    }

    //是否运行
    public boolean isRuning() {
        return isRuning;
    }

    //启动时间
    public void startTime() {
        if (!isRuning) {
            isRuning = true;
            // The first tick is queued without delay, so listeners are called right away rather
            // than after a second.
            handleProgress.sendEmptyMessage(0);
            Log.i("TimeManage", "定时器启动");

        }
    }

    private void processSubscribe() {
        // Clearing isRuning here is what stops the loop, because handleMessage reposts only while
        // it is true.
        if (SubscribeTimeManage.getInstance().getSubscribeList().size() == 0) {
            isRuning = false;
            Log.i("TimeManage", "没有订阅者，定时器自动关闭");
        } else {
            for (int i = 0; i < SubscribeTimeManage.getInstance().getSubscribeList().size(); i++) {
                SubscribeTimeManage.getInstance().getSubscribeList().get(i).oneSecond();
            }
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the singleton, and
     * every tick runs there.
     */
    Handler handleProgress = new Handler() {
        public void handleMessage(Message msg) {
            stratTime = System.currentTimeMillis();
            processSubscribe();
            endTime = System.currentTimeMillis();
            if (isRuning) {
                // Time spent in listeners is subtracted to keep ticks about one second apart: 30
                // ms of work gives a 970 ms delay. Work over 1000 ms gives a negative delay, which
                // Handler treats as zero.
                handleProgress.sendEmptyMessageDelayed(0, (DELAY - (endTime - stratTime)));
            }
        }

    };
}

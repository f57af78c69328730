/*
 * Process-wide registry of listeners that TimeManage calls about once a second. Registering a new
 * listener starts the timer if it is idle.
 */
package com.almelin.student.other.Utils.time;

import java.util.ArrayList;

/**
 * des：时间观察者
 */
public class SubscribeTimeManage {

    private ArrayList<OnTimeListener> subscribeList = new ArrayList<>();


    public static SubscribeTimeManage getInstance() {
        return SubscribeTimeManage.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static final SubscribeTimeManage instance = new SubscribeTimeManage();
    }

    //获取时间类
    public ArrayList<OnTimeListener> getSubscribeList() {
        // The live list is returned, and TimeManage iterates it directly on each tick.
        return subscribeList;
    }

    //订阅者注册
    public void register(OnTimeListener subscribe) {
        // Duplicate registrations are ignored and do not restart the timer.
        if (!subscribeList.contains(subscribe)) {
            subscribeList.add(subscribe);
            if (!TimeManage.getInstance().isRuning()) {
                TimeManage.getInstance().startTime();
            }
        }
    }

    //取消注册
    public void unregister(OnTimeListener subscribe) {
        // Unregistering never stops the timer directly; TimeManage stops itself on its next tick
        // once the list is empty.
        if (subscribeList.contains(subscribe)) {
            subscribeList.remove(subscribe);
        }
    }


    //发布者
    public interface OnTimeListener {
        //一秒钟发一次，其他的自己想办法实现
        void oneSecond();
    }


}

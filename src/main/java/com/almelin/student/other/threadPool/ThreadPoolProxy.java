/*
 * Wraps a ThreadPoolExecutor that is built on first use from the stored sizes. It is rebuilt
 * whenever the previous pool has been shut down, so execute always has a running pool to hand
 * tasks to.
 */
package com.almelin.student.other.threadPool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池代理：第一次提交任务时才创建线程池
 */
public class ThreadPoolProxy {

    private ThreadPoolExecutor mExecutor;
    private final int mCorePoolSize;
    private final int mMaximumPoolSize;
    private final long mKeepAliveTime;

    public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
        mCorePoolSize = corePoolSize;
        mMaximumPoolSize = maximumPoolSize;
        mKeepAliveTime = keepAliveTime;
    }

    private synchronized ThreadPoolExecutor getExecutor() {
        if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
            // The queue is unbounded, so ThreadPoolExecutor only starts threads up to the core
            // size and queues every further task. The keep-alive time is in milliseconds.
            mExecutor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mKeepAliveTime,
                    TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        return mExecutor;
    }

    public void execute(Runnable task) {
        getExecutor().execute(task);
    }
}

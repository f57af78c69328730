/*
 * Lazily creates one shared pool proxy and returns that same proxy on every call. The method is
 * synchronized so concurrent first calls cannot create two.
 */
package com.almelin.student.other.threadPool;

/**
 * 提供全局共用的线程池代理
 */
public class ThreadPoolProxyFactory {

    private static ThreadPoolProxy mNormalThreadPoolProxy;

    /**
     * 普通任务用的线程池（5 个线程）
     */
    public static synchronized ThreadPoolProxy getNormalThreadPoolProxy() {
        if (mNormalThreadPoolProxy == null) {
            // Core and maximum size are both 5, and idle threads are kept alive for 3000 ms.
            mNormalThreadPoolProxy = new ThreadPoolProxy(5, 5, 3000);
        }
        return mNormalThreadPoolProxy;
    }
}

// Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber method runs on.
package org.simple.eventbus;

/**
 * MAIN：投递到主线程 Looper；POST：在发送事件的线程直接调用；ASYNC：在新的后台线程调用。
 */
public enum ThreadMode {
    MAIN, POST, ASYNC
}

/*
 * Handler base class that holds its target only through a WeakReference, so queued messages do not
 * keep the target reachable. Both dispatch paths fetch the target through NoLeakUtils.checkNotLeak
 * and drop the message on null; subclasses implement processMessage.
 */
package com.almelin.student.other.weakReferenceTask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 *
 * 使用弱引用的Handler
 *
 */
public abstract class NoLeakHandler<T> extends Handler {

    private final WeakReference<T> mTargetRef;

    public NoLeakHandler(T target) {
        mTargetRef = new WeakReference<T>(target);
    }

    public NoLeakHandler(Looper looper, T target) {
        super(looper);
        mTargetRef = new WeakReference<T>(target);
    }

    public NoLeakHandler(Callback callback, T target) {
        super(callback);
        mTargetRef = new WeakReference<T>(target);
    }

    public NoLeakHandler(Looper looper, Callback callback, T target) {
        super(looper, callback);
        mTargetRef = new WeakReference<T>(target);
    }

    /**
     * Final so the guard also covers Runnable messages and Callback handling, which
     * super.dispatchMessage routes before handleMessage.
     */
    @Override
    public final void dispatchMessage(Message msg) {
        T t = NoLeakUtils.checkNotLeak(mTargetRef);
        if (t == null) {
            return;
        }
        super.dispatchMessage(msg);
    }

    @Override
    public final void handleMessage(Message msg) {
        T t = NoLeakUtils.checkNotLeak(mTargetRef);
        if (t == null) {
            return;
        }

        processMessage(t, msg);
    }

    /**
     * Receives the target already resolved and non-null.
     */
    protected abstract void processMessage(T t, Message msg);
}

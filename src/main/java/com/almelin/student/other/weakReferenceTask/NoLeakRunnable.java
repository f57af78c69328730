/*
 * Runnable that holds its target weakly and calls runNoLeak only when NoLeakUtils.checkNotLeak
 * returns a non-null target.
 */
package com.almelin.student.other.weakReferenceTask;

import java.lang.ref.WeakReference;

/**
 * 使用弱引用的Runnable.
 */
public abstract class NoLeakRunnable<T> implements Runnable {

    private final WeakReference<T> mTargetRef;

    public NoLeakRunnable(T target) {
        super();
        mTargetRef = new WeakReference<T>(target);
    }

    @Override
    public void run() {
        T t = NoLeakUtils.checkNotLeak(mTargetRef);
        if (t != null) {
            runNoLeak(t);
        }
    }

    protected abstract void runNoLeak(T t);
}

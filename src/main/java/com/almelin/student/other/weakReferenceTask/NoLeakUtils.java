/*
 * Lets background callbacks check a weakly held target before touching it. Targets that are not
 * Activities are returned whenever the reference still holds them.
 */
package com.almelin.student.other.weakReferenceTask;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 弱引用目标检查：目标已回收，或是已经 finish 的 Activity 时返回 null
 */
public class NoLeakUtils {

    public static <T> T checkNotLeak(WeakReference<T> ref) {
        T target = ref == null ? null : ref.get();
        if (target instanceof Activity && ((Activity) target).isFinishing()) {
            return null;
        }
        return target;
    }
}

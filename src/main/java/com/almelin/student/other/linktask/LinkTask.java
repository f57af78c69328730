/*
 * Each Next carries the index of the task after its own. Calling next.next runs that task, or, if
 * it has not been added yet, parks the data until next(task) appends it.
 */
package com.almelin.student.other.linktask;

import java.util.ArrayList;
import java.util.List;

/**
 * 串行任务链：start(任务1).next(任务2)...，每个任务做完调用 next.next(data) 把 data 交给下一个任务。
 * 任务1 同步调用 next.next 时下一个任务可能还没加进来，这时先记下 data，等 next(任务) 加进来再执行。
 */
public class LinkTask {

    private final List<Task> mTasks = new ArrayList<>();
    private boolean mHasPending;
    private int mPendingIndex;
    private Object mPendingData;

    public LinkTask start(Task task) {
        mTasks.add(task);
        run(0, null);
        return this;
    }

    public LinkTask next(Task task) {
        mTasks.add(task);
        // Resumes only when the parked index is the task just added: if start(t1) calls next at
        // once, index 1 is parked, and next(t2) makes the size 2 and runs t2 with that data.
        if (mHasPending && mPendingIndex == mTasks.size() - 1) {
            mHasPending = false;
            Object data = mPendingData;
            mPendingData = null;
            run(mPendingIndex, data);
        }
        return this;
    }

    private void run(int index, Object data) {
        if (index < mTasks.size()) {
            mTasks.get(index).task(new Next(index + 1), data);
        } else {
            mHasPending = true;
            mPendingIndex = index;
            mPendingData = data;
        }
    }

    /**
     * 交给下一个任务
     */
    public class Next {
        private final int mIndex;

        Next(int index) {
            mIndex = index;
        }

        public void next(Object data) {
            run(mIndex, data);
        }
    }

    public interface Task {
        void task(Next next, Object data);
    }
}

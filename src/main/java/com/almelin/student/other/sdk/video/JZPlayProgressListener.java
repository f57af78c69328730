/*
 * A callback interface through which a player reports its playback progress.
 */
package com.almelin.student.other.sdk.video;

/**
 * 播放进度回调：progress 为百分比，position、duration 为毫秒
 */
public interface JZPlayProgressListener {
    void onProgress(int progress, long position, long duration);
}

/*
 * Lists the video chat modes, in declaration order from notUse to normalVideo.
 */
package com.almelin.student.other.constants;

public enum VideoChatType {
    // 不使用
    notUse,
    fishVideo,
    // 普通视频
    normalVideo
}

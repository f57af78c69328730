/*
 * Five room types; ordinal() follows declaration order, so netEaseRoom is 0.
 */
package com.almelin.student.other.constants;

/**
 * @describe 房间的类型
 */

public enum  RoomType {
    netEaseRoom,
    jusTalk,
    agora,
    invalidRoom,
    isConnetcting
}

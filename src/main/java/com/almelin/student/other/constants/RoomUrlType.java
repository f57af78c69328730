package com.almelin.student.other.constants;

/**
 * @Description 房间地址key
 */

public class RoomUrlType {

    /**
     * jusTalk
     */
    public static final int RoomUrlJusTalk = 1;

    /**
     * 网易云
     */
    public static final int RoomUrlNetEase = 3;

    /**
     * 声网
     */
    public static final int RoomUrlAgora = 4;
}

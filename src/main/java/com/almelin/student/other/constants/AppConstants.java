package com.almelin.student.other.constants;

/**
 * @Description 常量
 */

public class AppConstants {

    /**
     * 踢出对方设备提示
     */
    public static final String KICK_OUT = "当前已有另外一台设备在线等待上课,是否踢出对方使用本机进行上课!";
    /**
     * 呼叫老师通知内容
     */
    public static final String CALL_TEACHER_CONTENT = "学生已经在教室等着你了,赶紧进入教室上课吧!";
    /**
     * 呼叫老师通知标题
     */
    public static final String CALL_TEACHER_TITLE = "上课时间已到,开始上课了哦";
    /**
     * 用户Id key
     */
    public static final String USER_NAME = "user_name";
    /**
     * 设备信息 key
     */
    public static final String DEVICE_INFO = "deviceInfo";
    /**
     * 用户密码 key
     */
    public static final String USER_PASSWORD = "user_password";
    /**
     * 用户是否登录 key
     */
    public static final String USER_LOGINED = "user_logined";
    /**
     * 设备检测状态 key
     */
    public static final String DEVICE_CHECK_STATE = "check_state";
    /**
     * 是否已经进行过设备检测
     */
    public static final String USER_DEVICE_CHECK = "device_check";
    /**
     * 转移偏好状态
     */
    public static final String PREFER_STATUS = "preferStatus";
    /**
     * app第一次登录
     */
    public static final String APP_FIRST_LOGIN = "App_first_login";
    /**
     * app第一次打开
     */
    public static final String APP_FIRST_OPEN = "App_first_open";
    /**
     * 是不是假投诉的 h5链接
     */
    public static final String IS_COMPLAINT_H5 = "isComplaintH5";
    /**
     * 指法 视频url  key
     */
    public static final String FINGERING_VIDEO_URL = "fingeringVideoUrl";
    /**
     * 免提 key
     */
    public static final String DRAG_INTRO = "drag_into";
    /**
     * 设备id
     */
    public static final String CLIENT_ID = "clientid";
    /**
     * 乐器的类型（钢琴，小提琴）
     */
    public static final String APPOINTENT_TYPE = "appointment_type";
    /**
     * 乐器名称(中文)
     */
    public static final String APPOINTENT_NAME = "appointment_name";
    /**
     * 是否第一次登录乐谱模块
     */
    public static final String IS_FIRST_MUSIC_SCORE = "is_first_music_score";
    /**
     * 网络不佳的优先级
     */
    public static final int NOT_NET_WORK_PRIORITY = 1000;

}

package com.almelin.student.other.constants;

import android.os.Environment;

import java.io.File;

/**
 * @Description 文件夹常量
 */

public class AppFileConstants {

    /**
     * APK下载地址
     */
    public static final String APKDownloadPath = "/almelin/apk/";
    /**
     * APK下载标题。
     */
    public static final String APKDownloadTitle = "园丁侠客";

    /**
     * 录音的音频路径
     */
    public static final String RECORD_AUDIO = "record/audio/";

    /**
     * 一级文件夹
     */
    public static String FirstFolder = "almelin";

    /**
     * image 路径
     */
    public static final String ImagePath = "/almelin/imgs/";

    /**
     * mp3 路径
     */
    public static final String TAPE_PATH = "/almelin/map3/";

    /**
     * 一级目录 路径
     */
    public static final String FIRST_PATH = Environment.getExternalStorageDirectory()
            + File.separator + AppFileConstants.FirstFolder + File.separator;

    /**
     * 相机 路径
     */
    public static final String CAMERA_PATH = FIRST_PATH + "CAMERA" + File.separator;
    /**
     * api_log_name
     */
    public static final String API_LOG_NAME = "net.txt";

    /**
     * apk_api_log 路径
     */
    public static final String API_LOG_PATH = FIRST_PATH + "log" + File.separator;

    /**
     * 语音文件路径
     */
    public static final String voice_dir = FIRST_PATH + "/voice_data/";

    /**
     * 对话图片保存路径
     */
    public static final String CHAT_IMG = FIRST_PATH + "/chat_image/";

    /**
     * 新版配套ai 乐谱图片矫正的路径
     */
    public static final String AI_MUSIC_IMG = FIRST_PATH + "/ai_music_image/";
    /**
     * 启动图缓存目录
     */
    public static final String SPLASH_PATH = Environment.getExternalStorageDirectory() + "/almelin/splash/";

    /**
     * 头像路径
     */
    public static final String HEAD_IMG = Environment.getExternalStorageDirectory().getPath() + "/almelin/head/";

    /**
     * 视频下载路径
     */
    public static final String VIDEO_DOWN_ADDRESS = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/almelin/student/";
}

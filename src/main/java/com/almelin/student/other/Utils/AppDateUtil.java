/*
 * Formats times for display. Server timestamps are treated as seconds and multiplied by 1000
 * before building a Date, while the weekday and playback helpers take milliseconds. secToTime does
 * the split into hours, minutes and seconds, and showFormatTime reuses it after dividing
 * milliseconds by 1000.
 */
package com.almelin.student.other.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化（服务端时间戳以秒为单位）
 */
public class AppDateUtil {

    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatMD1 = "M月d日";

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 秒级时间戳按 format 格式化
     */
    public static String getStringByFormat(long seconds, String format) {
        // A new SimpleDateFormat is built on each call because the class is not thread-safe; the
        // device's default time zone applies.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * 秒级时间戳（文本）按 format 格式化
     */
    public static String TimeStamp2Date(String seconds, String format) {
        // Null or non-numeric text throws NumberFormatException from Long.parseLong.
        return getStringByFormat(Long.parseLong(seconds), format);
    }

    /**
     * 日期的秒级时间戳
     */
    public static long getSecondTimestamp(Date date) {
        return date.getTime() / 1000L;
    }

    /**
     * 毫秒时间戳是星期几，如 "周一"
     */
    public static String getWeekNumberStr(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // WEEK_NAMES, which starts at Sunday.
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 秒数转 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String secToTime(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        // Example: 3725 gives hour 1, minute 2, second 5, so "01:02:05"; 125 gives hour 0 and
        // falls through to "02:05".
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 毫秒数（播放进度）转 "mm:ss"，满一小时为 "HH:mm:ss"
     */
    public static String showFormatTime(int millis) {
        // Integer division drops the remainder, so 61999 ms shows as "01:01".
        return secToTime(millis / 1000);
    }
}

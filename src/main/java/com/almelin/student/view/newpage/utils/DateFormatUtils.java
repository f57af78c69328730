/*
 * Converts between epoch milliseconds and date text for the picker, choosing "yyyy-MM-dd HH:mm" or
 * "yyyy-MM-dd" from one flag. Each call builds its own SimpleDateFormat with the Chinese locale
 * and the device's default time zone.
 */
package com.almelin.student.view.newpage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期选择器用的时间戳与文字互转：带时分时为 "yyyy-MM-dd HH:mm"，否则为 "yyyy-MM-dd"。
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 时间戳转字符串
     *
     * @param timestamp     毫秒时间戳
     * @param isPreciseTime 是否带时分
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).format(timestamp);
    }

    /**
     * 字符串转时间戳；只按格式读取开头部分（例如 "2015-01-01 00:00:00" 不带时分时读作 2015-01-01），
     * 解析失败返回 0
     *
     * @param dateStr       日期字符串
     * @param isPreciseTime 是否带时分
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            // Text that does not match the pattern throws ParseException and leads to 0, which is
            // the epoch start and cannot be told apart from a real zero timestamp.
            return new SimpleDateFormat(getFormatPattern(isPreciseTime), Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static String getFormatPattern(boolean showSpecificTime) {
        return showSpecificTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
    }
}

// Stand-in for the Baidu TTS SDK (com.baidu.tts): its date formatting helper.
package com.baidu.tts.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化。
 */
public class DateTool {

    /** 把毫秒时间按 pattern（SimpleDateFormat 格式）格式化 */
    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(timeMillis));
    }
}

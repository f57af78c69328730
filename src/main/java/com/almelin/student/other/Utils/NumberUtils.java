/*
 * Converts integers from 0 to 9999 to Chinese numerals by reading the decimal digits left to right
 * and pairing each non-zero digit with its place unit.
 */
package com.almelin.student.other.Utils;

/**
 * 数字工具
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * 阿拉伯数字转中文小写（0 到 9999），如 1 -> "一"、10 -> "十"、21 -> "二十一"、105 -> "一百零五"
     */
    public static String numberArab2CN(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String text = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        // Runs of zeros collapse into one 零, written only when a later non-zero digit follows, so
        // 1005 becomes 一千零五 and 100 becomes 一百.
        boolean pendingZero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            // Five or more digits index past UNITS and throw ArrayIndexOutOfBoundsException.
            int unit = text.length() - 1 - i;
            if (digit == 0) {
                pendingZero = true;
                continue;
            }
            if (pendingZero) {
                sb.append(DIGITS[0]);
                pendingZero = false;
            }
            // 十几读作“十几”而不是“一十几”
            if (!(digit == 1 && unit == 1 && i == 0)) {
                sb.append(DIGITS[digit]);
            }
            sb.append(UNITS[unit]);
        }
        return sb.toString();
    }
}

/*
 * Converts money between text, BigDecimal and two-decimal strings, rounding half up in both
 * directions.
 */
package com.almelin.student.other.Utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额工具（元，保留两位小数）
 */
public class AmountUtils {

    /**
     * 金额文本转 BigDecimal，四舍五入到分；空值按 0 处理
     */
    public static BigDecimal getBigDecimal(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return BigDecimal.ZERO;
        }
        // Trimming first lets " 3.456 " parse; it becomes 3.46, while non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * 两位小数的金额文本，如 12.5 -> "12.50"
     */
    public static String getTwoBitMoney(Double amount) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // A Double argument binds to format(Object), so a null amount throws
        // IllegalArgumentException.
        return format.format(amount);
    }
}

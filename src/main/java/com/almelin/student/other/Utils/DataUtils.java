/*
 * Static string helpers: remove whitespace, test whether a name starts with a digit, count regex
 * matches and check a password rule.
 */
package com.almelin.student.other.Utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据处理适配工具
 */
public class DataUtils {


    public static String deleteWhitespace(String input) {
        String output = "";
        if(input != null){
            String text = input;
            //去掉字符串中的所有空格
            text = text.trim()
                    .replaceAll(" ", "")
                    .replaceAll(" +", "")
                    .replaceAll("\\s+", "");
            //去除字符串中的换行符
            text = Pattern.compile("[\\s]").matcher(text).replaceAll(text);
            output = text;
        }
        return output;
    }

    /**
     * An empty name throws StringIndexOutOfBoundsException; a single character matches the pattern
     * only if it is a digit.
     */
    public static boolean isStartWithNumber(String name) {
        char first = name.charAt(0);
        Pattern pat = Pattern.compile("[0-9]*"); // 根据需要，自己修改正则表达式
        Matcher matcher = pat.matcher("" + first);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    /**
     * cmpStr is a regex and matches do not overlap, e.g. count2("aaaa", "aa") returns 2.
     */
    public static int count2(String src, String cmpStr) {
        Pattern p = Pattern.compile(cmpStr);
        Matcher m = p.matcher(src);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }


    /**
     * 是否合法密码
     */
    public static boolean regPass(String str) {
        if (TextUtils.isEmpty(str)){
            return false;
        }
        // Needs at least one digit and one lowercase letter, only digits and lowercase letters,
        // and length 8 or more, e.g. "abc12345" passes and "abcdefgh" fails.
        String regex = "^(?=.*?[0-9])(?=.*?[a-z])[0-9a-z]{8,}$";
        return Pattern.compile(regex).matcher(str).matches();
    }
}

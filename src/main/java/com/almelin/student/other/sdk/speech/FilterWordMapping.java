/*
 * Prepares question text for speech by removing markup, turning blanks into words and, for math
 * subjects, reading symbols as words. For example, "<p>3+4=( )</p>" with subject "数学" becomes
 * "3加4等于括号".
 */
package com.almelin.student.other.sdk.speech;

/**
 * 朗读前的文本处理：去掉 HTML 标签，填空横线、空括号读成“横线”“括号”，数学题的符号读成文字
 */
public class FilterWordMapping {

    private static final String[][] MATH_WORDS = {
            {"+", "加"}, {"-", "减"}, {"×", "乘"}, {"*", "乘"}, {"÷", "除以"}, {"/", "除以"},
            {"=", "等于"}, {"≠", "不等于"}, {">", "大于"}, {"<", "小于"}, {"≥", "大于等于"}, {"≤", "小于等于"}
    };

    /**
     * @param projectType 科目名称（如“数学”），含“数学”时做符号映射；可为 null
     * @param text        题目文本
     */
    public static String regPrePlayText(String projectType, String text) {
        if (text == null) {
            return "";
        }
        // Tags are removed before anything else, so their angle brackets are not later read as
        // comparison signs. A single underscore is left as it is; only runs of two or more become
        // one word.
        String result = text.replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replaceAll("_{2,}", "横线")
                .replaceAll("[（(]\\s*[）)]", "括号");
        if (projectType != null && projectType.contains("数学")) {
            // Replacement follows array order. No replacement word contains any of the symbols, so
            // the order does not change the result.
            for (String[] word : MATH_WORDS) {
                result = result.replace(word[0], word[1]);
            }
        }
        return result;
    }
}

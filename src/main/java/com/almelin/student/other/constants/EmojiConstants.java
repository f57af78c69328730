/*
 * Builds a fixed, ordered list of FaceEmojiBean entries when an instance is constructed, and
 * getInstance hands out one shared instance. Each entry pairs a Unicode code point with a
 * resource-style name. Three delete_expression entries, built from a name alone, split the list
 * into groups of 23, 23 and 11 emoji, each group followed by one delete entry, for 60 entries in
 * all.
 */
package com.almelin.student.other.constants;

import com.almelin.student.bean.FaceEmojiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 表情常量
 */
public class EmojiConstants {

    /**
     * Created by the first getInstance call; the constructor is public, so any other instance
     * builds its own separate list.
     */
    private static EmojiConstants emojiConstants;

    /**
     * Returns the shared instance, building its emoji list on the first call.
     */
    public static EmojiConstants getInstance() {
        if (emojiConstants == null) {
            emojiConstants = new EmojiConstants();
        }
        return emojiConstants;
    }

    private List<Integer> emojiList = new ArrayList<>();
    /**
     * getFaceEmojiList returns this list object itself, so changes a caller makes are seen by
     * every other user of the same instance.
     */
    private List<FaceEmojiBean> faceEmojiList;

    public List<Integer> getEmojiList() {
        return emojiList;
    }


    public List<FaceEmojiBean> getFaceEmojiList() {
        return faceEmojiList;
    }

    /**
     * Order matters here, because callers get the list in insertion order with the delete entries
     * at fixed positions.
     */
    public EmojiConstants() {
        faceEmojiList = new ArrayList<>();
        faceEmojiList.add(new FaceEmojiBean(0x1F601, "emoji_01"));
        faceEmojiList.add(new FaceEmojiBean(0x1F602, "emoji_02"));
        faceEmojiList.add(new FaceEmojiBean(0x1F603, "emoji_03"));
        faceEmojiList.add(new FaceEmojiBean(0x1F604, "emoji_04"));
        faceEmojiList.add(new FaceEmojiBean(0x1F605, "emoji_05"));
        faceEmojiList.add(new FaceEmojiBean(0x1F606, "emoji_06"));
        // Names stay consecutive while code points can skip; here emoji_07 is 0x1F609, after
        // emoji_06 at 0x1F606.
        faceEmojiList.add(new FaceEmojiBean(0x1F609, "emoji_07"));
        faceEmojiList.add(new FaceEmojiBean(0x1F60A, "emoji_08"));
        faceEmojiList.add(new FaceEmojiBean(0x1F60B, "emoji_09"));
        faceEmojiList.add(new FaceEmojiBean(0x1F60C, "emoji_10"));
        faceEmojiList.add(new FaceEmojiBean(0x1F60D, "emoji_11"));
        faceEmojiList.add(new FaceEmojiBean(0x1F60F, "emoji_12"));
        faceEmojiList.add(new FaceEmojiBean(0x1F612, "emoji_13"));
        faceEmojiList.add(new FaceEmojiBean(0x1F613, "emoji_14"));
        faceEmojiList.add(new FaceEmojiBean(0x1F614, "emoji_15"));
        faceEmojiList.add(new FaceEmojiBean(0x1F616, "emoji_16"));
        faceEmojiList.add(new FaceEmojiBean(0x1F618, "emoji_17"));
        faceEmojiList.add(new FaceEmojiBean(0x1F61C, "emoji_18"));
        faceEmojiList.add(new FaceEmojiBean(0x1F61D, "emoji_19"));
        faceEmojiList.add(new FaceEmojiBean(0x1F61E, "emoji_20"));
        faceEmojiList.add(new FaceEmojiBean(0x1F620, "emoji_21"));
        faceEmojiList.add(new FaceEmojiBean(0x1F621, "emoji_22"));
        faceEmojiList.add(new FaceEmojiBean(0x1F622, "emoji_23"));
        // First delete entry, at index 23, right after emoji_23.
        faceEmojiList.add(new FaceEmojiBean("delete_expression"));
        faceEmojiList.add(new FaceEmojiBean(0x1F623, "emoji_24"));
        faceEmojiList.add(new FaceEmojiBean(0x1F624, "emoji_25"));
        faceEmojiList.add(new FaceEmojiBean(0x1F625, "emoji_26"));
        faceEmojiList.add(new FaceEmojiBean(0x1F628, "emoji_27"));
        faceEmojiList.add(new FaceEmojiBean(0x1F629, "emoji_28"));
        faceEmojiList.add(new FaceEmojiBean(0x1F62A, "emoji_29"));
        faceEmojiList.add(new FaceEmojiBean(0x1F62B, "emoji_30"));
        faceEmojiList.add(new FaceEmojiBean(0x1F62D, "emoji_31"));
        faceEmojiList.add(new FaceEmojiBean(0x1F630, "emoji_32"));
        faceEmojiList.add(new FaceEmojiBean(0x1F631, "emoji_33"));
        faceEmojiList.add(new FaceEmojiBean(0x1F632, "emoji_34"));
        faceEmojiList.add(new FaceEmojiBean(0x1F633, "emoji_35"));
        faceEmojiList.add(new FaceEmojiBean(0x1F635, "emoji_36"));
        faceEmojiList.add(new FaceEmojiBean(0x1F637, "emoji_37"));
        faceEmojiList.add(new FaceEmojiBean(0x1F638, "emoji_38"));
        faceEmojiList.add(new FaceEmojiBean(0x1F639, "emoji_39"));
        faceEmojiList.add(new FaceEmojiBean(0x1F63A, "emoji_40"));
        faceEmojiList.add(new FaceEmojiBean(0x1F63B, "emoji_41"));
        faceEmojiList.add(new FaceEmojiBean(0x1F63C, "emoji_42"));
        faceEmojiList.add(new FaceEmojiBean(0x1F63D, "emoji_43"));
        faceEmojiList.add(new FaceEmojiBean(0x1F63E, "emoji_44"));
        faceEmojiList.add(new FaceEmojiBean(0x1F63F, "emoji_45"));
        faceEmojiList.add(new FaceEmojiBean(0x1F640, "emoji_46"));
        // Second delete entry, at index 47, after emoji_24 to emoji_46.
        faceEmojiList.add(new FaceEmojiBean("delete_expression"));
        faceEmojiList.add(new FaceEmojiBean(0x1F645, "emoji_47"));
        faceEmojiList.add(new FaceEmojiBean(0x1F646, "emoji_48"));
        faceEmojiList.add(new FaceEmojiBean(0x1F647, "emoji_49"));
        faceEmojiList.add(new FaceEmojiBean(0x1F648, "emoji_50"));
        faceEmojiList.add(new FaceEmojiBean(0x1F649, "emoji_51"));
        faceEmojiList.add(new FaceEmojiBean(0x1F64A, "emoji_52"));
        faceEmojiList.add(new FaceEmojiBean(0x1F64B, "emoji_53"));
        faceEmojiList.add(new FaceEmojiBean(0x1F64C, "emoji_54"));
        faceEmojiList.add(new FaceEmojiBean(0x1F64D, "emoji_55"));
        faceEmojiList.add(new FaceEmojiBean(0x1F64E, "emoji_56"));
        faceEmojiList.add(new FaceEmojiBean(0x1F64F, "emoji_57"));
        // Last delete entry, at index 59, after the final 11 emoji; the list ends with 60 entries.
        faceEmojiList.add(new FaceEmojiBean("delete_expression"));
    }
}

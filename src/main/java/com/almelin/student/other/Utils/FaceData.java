/*
 * Holds one shared static map from an emoji string to a package name; adding the same emoji again
 * replaces the earlier entry.
 */
package com.almelin.student.other.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Emoji 对应（java编码对应图片路径）
 */

public class FaceData {
    public static Map<String, String> gifFaceInfo1 = new HashMap<String, String>();
    public static void addEmoji(String emoji,String pkg) {
        gifFaceInfo1.put(emoji, pkg);
    }
}
